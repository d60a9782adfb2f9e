package com.cydera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void textHighlightsThePhraseLiterallyInAnyCase() {
        Text text = new Text(RuntimeEnvironment.getApplication());
        text.setHighlightText("v1.0 (beta)").setHighlightSpanColor(0xFFFF0000);
        // The unescaped pattern would match "v100 beta" and miss the parenthesised phrases.
        text.setText("V1.0 (Beta) or v1.0 (BETA), not v100 beta");

        Spanned shown = (Spanned) text.getText();
        BackgroundColorSpan[] spans = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) assertEquals(0x23FF0000, spans[i].getBackgroundColor());
        assertArrayEquals(new int[] {0, 11, 15, 26}, new int[] {shown.getSpanStart(spans[0]),
                shown.getSpanEnd(spans[0]), shown.getSpanStart(spans[1]), shown.getSpanEnd(spans[1])});
    }

    @Test
    public void seekbarReportsTrackingStartAndStopWithProgress() {
        Seekbar seekbar = new Seekbar(RuntimeEnvironment.getApplication());
        seekbar.setMax(100);
        seekbar.setProgress(30);
        seekbar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        seekbar.layout(0, 0, 400, 60);
        final List<String> events = new ArrayList<>();
        seekbar.setValueCallback(new SeekTrackingCallback() {
            @Override public void onTrackingStarted(int progress) { events.add("start " + progress); }
            @Override public void onProgressChanged(int progress, boolean fromUser) {
                if (fromUser) events.add("change");
            }
            @Override public void onTrackingStopped(int progress) { events.add("stop " + progress); }
        });

        long now = SystemClock.uptimeMillis();
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 30, 0));
        boolean trackingSeen = seekbar.isTracking();
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 380, 30, 0));
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 380, 30, 0));

        assertTrue(trackingSeen);
        assertFalse(seekbar.isTracking());
        assertEquals("start 30", events.get(0));
        assertTrue(events.contains("change"));
        assertTrue(seekbar.getProgress() > 80);
        assertEquals("stop " + seekbar.getProgress(), events.get(events.size() - 1));
    }
}
