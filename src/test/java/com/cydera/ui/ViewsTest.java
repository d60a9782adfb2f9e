/*
 * Checks several custom widgets on their own, without an activity. Text highlights a phrase, Input
 * reports backspace, and Image renders into a padded bitmap. Inset clip drawables must keep their
 * bounds across draws, ArrowTailView must draw, and Seekbar must report tracking with progress.
 * Each widget is built against the Robolectric application and driven directly with measures,
 * draws, key events or touch events.
 */
package com.cydera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.cydera.overlay.ArrowTailView;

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
        // The phrase holds '.' and parentheses, which act as special characters in a regular
        // expression.
        text.setHighlightText("v1.0 (beta)").setHighlightSpanColor(0xFFFF0000);
        // The unescaped pattern would match "v100 beta" and miss the parenthesised phrases.
        text.setText("V1.0 (Beta) or v1.0 (BETA), not v100 beta");

        // Expected spans: "V1.0 (Beta)" covers 0 to 11, then " or " takes 4 characters, so "v1.0
        // (BETA)" covers 15 to 26.
        Spanned shown = (Spanned) text.getText();
        BackgroundColorSpan[] spans = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(2, spans.length);
        // The span keeps the RGB of the set colour 0xFFFF0000, but with alpha 0x23 in place of
        // 0xFF.
        for (int i = 0; i < 2; i++) assertEquals(0x23FF0000, spans[i].getBackgroundColor());
        assertArrayEquals(new int[] {0, 11, 15, 26}, new int[] {shown.getSpanStart(spans[0]),
                shown.getSpanEnd(spans[0]), shown.getSpanStart(spans[1]), shown.getSpanEnd(spans[1])});

        // A bar is literal too, not "a" or "b".
        text.setHighlightText("a|b");
        text.setText("a|b, a or b");
        // Only the "a|b" at the start matches. The lone "a" and "b" later in the text get no span.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, 11, BackgroundColorSpan.class).length);
        // Null text clears it, as in a plain TextView.
        text.setText(null);
        assertEquals("", text.getText().toString());
    }

    @Test
    public void inputReportsBackspaceOncePerPressBeforeTheDeletion() {
        final Input input = new Input(RuntimeEnvironment.getApplication());
        final List<String> deletes = new ArrayList<>();
        input.setActionListener(new EditorActionCallback() {
            @Override public void onSubmit() { }
            @Override public void onSearch() { }
            @Override public void onDelete() { deletes.add("delete"); }
        });
        // The input connection is obtained the same way a keyboard would get it.
        InputConnection connection = input.onCreateInputConnection(new EditorInfo());

        // The key press is what deletes, so onDelete comes with it.
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(1, deletes.size());
        // Releasing the key must not report the deletion a second time.
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals(1, deletes.size());
    }

    @Test
    public void imageDrawsAShapeIntoItsPaddedBitmap() {
        Image image = new Image(RuntimeEnvironment.getApplication());
        image.setPadding(4, 4, 4, 4);
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(10, 10);
        image.setImageDrawable(shape);

        // Expected width 18 is the shape's 10 plus 4 padding on the left and 4 on the right.
        assertEquals(18, image.getBitmap().getWidth());
    }

    @Test
    public void insetBandsKeepTheirBoundsOverRepeatedDraws() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888));
        // Both drawables get bounds 0 to 100 and are expected to draw inside 10 to 90. Drawing
        // twice checks that the inset is not applied again on the second draw.
        for (ClipDrawable band : new ClipDrawable[] {new InsetClipDrawable(new ColorDrawable(Color.RED), 4, 10),
                new SeekProgressDrawable(RuntimeEnvironment.getApplication(), new ColorDrawable(Color.RED), 10)}) {
            band.setBounds(0, 0, 100, 20);
            band.draw(canvas);
            band.draw(canvas);
            assertEquals(10, band.getBounds().left);
            assertEquals(90, band.getBounds().right);
        }
    }

    @Test
    public void arrowTailTakesAColourAndDrawsInItsCorner() {
        ArrowTailView arrow = new ArrowTailView(RuntimeEnvironment.getApplication());
        arrow.setLayoutParams(new FrameLayout.LayoutParams(20, 20, Gravity.BOTTOM | Gravity.END));
        arrow.setColor(Color.RED);
        // There is no assertion; the test passes if drawing with a colour set and corner gravity
        // does not throw.
        arrow.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void seekbarReportsTrackingStartAndStopWithProgress() {
        Seekbar seekbar = new Seekbar(RuntimeEnvironment.getApplication());
        seekbar.setMax(100);
        seekbar.setProgress(30);
        // Measuring and laying out at 400 by 60 gives the bar a real width, which touch positions
        // are mapped against.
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
        // The press lands at x=200, the middle of the bar. Tracking is read between press and
        // move, while the finger is down.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 30, 0));
        boolean trackingSeen = seekbar.isTracking();
        // Moving to x=380 of 400 puts progress near the end, hence more than 80 out of the maximum
        // of 100.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 380, 30, 0));
        seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 380, 30, 0));

        assertTrue(trackingSeen);
        assertFalse(seekbar.isTracking());
        // The start event carries the progress from before the touch moved it, 30. The stop event
        // carries the final progress.
        assertEquals("start 30", events.get(0));
        assertTrue(events.contains("change"));
        assertTrue(seekbar.getProgress() > 80);
        assertEquals("stop " + seekbar.getProgress(), events.get(events.size() - 1));
    }
}
