/*
 * Loads the emoji font from app assets once and shares it through a static instance; later
 * getInstance calls ignore their context.
 */
package com.cydera.ui.emoji;

import android.content.Context;
import android.graphics.Typeface;

public class EmojiTypefaceHolder {
    private static EmojiTypefaceHolder instance;
    private Typeface typeface;

    public static EmojiTypefaceHolder getInstance(Context context) {
        if (instance == null)
            instance = new EmojiTypefaceHolder(context.getApplicationContext());

        return instance;
    }

    private EmojiTypefaceHolder(Context context) {
        // If the font asset fails to load this throws, leaving instance null, so the next
        // getInstance call tries again.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/emoji.ttf");
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
