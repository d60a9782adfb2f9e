/*
 * Callbacks from YoutubeLinkParser: a video id, a playlist id, or failure.
 */
package com.cydera.flytube.link;

public interface YoutubeLinkListener {
    void onError();
    void onVideoId(String id);
    void onPlaylistId(String id);
}
