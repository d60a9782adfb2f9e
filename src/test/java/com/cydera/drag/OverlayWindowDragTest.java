/*
 * Robolectric test of drag release on a screen qualified as 800 by 600 dp. After each touch, the
 * window's layout params must sit at the asserted snapped and clamped position.
 */
package com.cydera.drag;

import static org.junit.Assert.assertEquals;

import com.cydera.flytube.flyper.PlayerHarness;
import com.cydera.flytube.parcelable.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h600dp")
public class OverlayWindowDragTest {

    @Test
    public void dragEndSnapsToNearerSideEdgeAndClampsOntoScreen() {
        PlayerHarness h = new PlayerHarness();
        h.show(new Video().setVideoId("natureHike1"));
        // Usable height leaves out the status bar, which is the height the window can use starting
        // from y 0.
        int screenWidth = ScreenUtils.getScreenWidth(h.app), screenHeight = ScreenUtils.getUsableScreenHeight(h.app);

        // A touch far to the right and below must leave the window clamped into the bottom-right
        // corner.
        h.touch(500, 1000);
        assertEquals(screenWidth - 256, h.params().x);
        assertEquals(screenHeight - 180, h.params().y);

        // A touch far beyond the top-left must clamp both coordinates to 0.
        h.touch(-400, -2000);
        assertEquals(0, h.params().x);
        assertEquals(0, h.params().y);

        // Here x must snap to the left edge while y stays at 100, since that position is already
        // on screen.
        h.touch(150, 100);
        assertEquals(0, h.params().x);
        assertEquals(100, h.params().y);
    }
}
