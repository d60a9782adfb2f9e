/*
 * Extracts a video or playlist id from a link and reports it to the listener set with setListener.
 * The video pattern is tried first, so a link matching both reports only a video id; a null or
 * empty link, or one matching neither, reports onError. Each call reports at most once, and parse
 * and setListener return this for chaining.
 */
package com.cydera.flytube.link;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeLinkParser {

    public static final Pattern VIDEO_ID_PATTERN = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)");
    public static final Pattern PLAYLIST_PATTERN = Pattern.compile("/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\/|playlist\\?.*&?list=)");
    private YoutubeLinkListener listener;

    public YoutubeLinkParser parse(String url) {
        if (url != null && url.length() != 0) {
            {
                Matcher matcher = VIDEO_ID_PATTERN.matcher(url);
                // find() searches anywhere in the url and the id starts where the match ends; if
                // the match ends at index 20 of a 25-character url, only 5 characters are passed.
                if (matcher.find()) {
                    if (listener != null) {
                        // Takes at most the 11 characters of a video id after the match
                        listener.onVideoId(url.substring(matcher.end(), (matcher.end() + 11) > url.length() ? url.length() : matcher.end() + 11));
                    }
                    return this;
                }
            }
            {
                Matcher matcher = PLAYLIST_PATTERN.matcher(url);
                if (matcher.find()) {
                    if (listener != null) {
                        // The id ends before the next "&" or "#".
                        listener.onPlaylistId(url.substring(matcher.end()).split("[&#]", 2)[0]);
                    }
                    return this;
                }
            }
            if (listener != null) {
                listener.onError();
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
        return this;
    }

    public YoutubeLinkParser setListener(YoutubeLinkListener listener) {
        this.listener = listener;
        return this;
    }

    public void clearListener() {
        listener = null;
    }
}
