/*
 * A TextView that can tint its background, load typefaces from assets through a shared cache, and
 * mark every case-insensitive occurrence of a highlight string with a translucent background span.
 * All text passes through the setText override, which adds highlight spans and then, if enabled,
 * emoji spans. A change to the highlight takes effect on the next setText, which setEmojiEnabled
 * triggers by re-setting the current text.
 */
package com.cydera.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydera.ui.emoji.EmojiSpanner;
import com.cydera.ui.util2.RegexEscaper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Text extends TextView {

    /**
     * Shared by all Text views and keyed by font name, holding at most 12 typefaces.
     */
    protected static LruCache<String, Typeface> fontCache = new LruCache<String, Typeface>(12);
    protected String highlightText;
    protected int highlightColor;
    protected boolean emojiEnabled;

    public static Typeface loadTypeface(final Context context, final String name) {
        // A miss loads fonts/<name>.ttf from the assets, so the name body becomes fonts/body.ttf;
        // createFromAsset throws when the file is absent.
        if (fontCache.get(name) == null)
            fontCache.put(name, Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf"));
        return fontCache.get(name);
    }

    public Text(Context context) {
        this(context, null);
    }

    public Text(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Text(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes nothing custom is read; text set by the TextView constructor has
        // already gone through the plain path, since highlightText was still null then.
        if (attrs != null) {

            // read the attributes
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.com_cydera_ui, defStyleAttr, 0);

            // read highlight attribute
            setHighlightText(typedArray.getString(R.styleable.com_cydera_ui_highlight));
            // The colour's alpha is replaced by 35 of 255; with the default 0 the highlight is
            // black at that alpha.
            setHighlightSpanColor(typedArray.getColor(R.styleable.com_cydera_ui_coloringHighlight, 0));

            // Re-applies the XML text, now with the highlight in place.
            setEmojiEnabled(typedArray.getBoolean(R.styleable.com_cydera_ui_emoji, false));
            tintBackground(typedArray.getColor(R.styleable.com_cydera_ui_coloringBackground, 0));

            // read and assign the custom typeface for the text view
            if (typedArray.getString(R.styleable.com_cydera_ui_typeface) != null)
                setTypeface(Text.loadTypeface(context, typedArray.getString(R.styleable.com_cydera_ui_typeface)));
            typedArray.recycle();
        }
    }

    /**
     * The value is only stored here; it shows once setText runs again.
     */
    public Text setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        return this;
    }

    public Text setHighlightSpanColor(int color) {
        this.highlightColor = Color.argb(35, Color.red(color), Color.green(color), Color.blue(color));
        return this;
    }

    public Text tintBackground(int color) {
        if (color != 0 && getBackground() != null)
            getBackground().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    public Text setEmojiEnabled(boolean enabled) {
        this.emojiEnabled = enabled;
        setText(getText());
        return this;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null or empty highlight, or null text, takes the plain path.
        if (TextUtils.isEmpty(highlightText) || text == null)
            super.setText(emojiEnabled ? EmojiSpanner.applyEmojiSpans(getContext(), text) : text, type);
        else {

            // The pattern is built from the highlight through RegexEscaper and compiled again on
            // every call.
            Pattern pattern = Pattern.compile(RegexEscaper.escapeRegex(highlightText), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);

            // Spans already on the text are copied into the builder along with the characters.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            while (matcher.find()) {
                // Zero-length matches are skipped, so only non-empty ranges get a span.
                if (matcher.start() != matcher.end()) {
                    // each match needs its own span instance
                    spannableStringBuilder.setSpan(
                            new BackgroundColorSpan(highlightColor),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
            }
            // Emoji spans, when enabled, are added after the highlights are in place.
            super.setText(emojiEnabled ? EmojiSpanner.applyEmojiSpans(getContext(), spannableStringBuilder) : spannableStringBuilder, type);
        }
    }
}
