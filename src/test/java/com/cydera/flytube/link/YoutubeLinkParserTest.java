/*
 * Runs sample strings through YoutubeLinkParser and records each listener callback as a short
 * string. One list therefore shows both which callbacks fired and with which id. The samples cover
 * full and short video links with extra parameters, a link inside text, playlist links, a link to
 * another site, and null.
 */
package com.cydera.flytube.link;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class YoutubeLinkParserTest {

    /**
     * parse reports through the listener during the call, and the listener is cleared afterwards.
     * Each callback adds one entry, so "[video x]" also proves that no error was reported
     * alongside the id.
     */
    private static List<String> parse(String link) {
        final List<String> outcome = new ArrayList<>();
        new YoutubeLinkParser().setListener(new YoutubeLinkListener() {
            @Override public void onError() { outcome.add("error"); }
            @Override public void onVideoId(String id) { outcome.add("video " + id); }
            @Override public void onPlaylistId(String id) { outcome.add("playlist " + id); }
        }).parse(link).clearListener();
        return outcome;
    }

    @Test
    public void parsesVideoAndPlaylistLinksAndRefusesOthers() {
        assertEquals("[video natureHike1]", parse("https://www.youtube.com/watch?v=natureHike1").toString());
        // The id must be found after another query parameter and with text before the link.
        assertEquals("[video kitchenBrd1]", parse("Look at this https://m.youtube.com/watch?feature=share&v=kitchenBrd1&t=5").toString());
        assertEquals("[video retroSynth1]", parse("https://youtu.be/retroSynth1?t=30").toString());
        assertEquals("[playlist PLaliceFavourites]", parse("https://www.youtube.com/playlist?list=PLaliceFavourites").toString());
        assertEquals("[playlist PLharbourTrips]", parse("https://m.youtube.com/playlist?list=PLharbourTrips&si=q8Zr2LmN").toString());
        assertEquals("[error]", parse("https://vimeo.com/12345").toString());
        assertEquals("[error]", parse(null).toString());
    }
}
