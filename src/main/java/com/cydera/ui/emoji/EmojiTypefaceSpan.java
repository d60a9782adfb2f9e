/*
 * A text span that switches the paint's typeface over its range. It sets the typeface in both the
 * measure and draw state, so measured widths match what is drawn and layout leaves the right room
 * for the glyphs.
 */
package com.cydera.ui.emoji;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Measures and draws the covered text in the given typeface.
 */
public class EmojiTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public EmojiTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
