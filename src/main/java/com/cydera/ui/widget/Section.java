/*
 * A section header with bold text and optional shadow views above and below it, inflated from
 * view_section. The constructor applies the text color, the text and the shadow visibility from
 * XML attributes through the same chainable setters.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;

public class Section extends FrameLayout {

    protected View topShadow, bottomShadow;
    protected Text text;

    public Section(Context context) {
        this(context, null);
    }

    public Section(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Section(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_section, this);
        topShadow = findViewById(Ids.shadow_top);
        bottomShadow = findViewById(Ids.shadow_bottom);
        text = (Text) findViewById(Ids.section_text);
        text.setTypeface(null, Typeface.BOLD);
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cydera_ui, defStyleAttr, 0);
        // An absent color attribute gives 0, which setTextColor ignores, so the layout's text
        // color stays. For the same reason a color whose value is exactly 0 cannot be set.
        setTextColor(a.getColor(R.styleable.com_cydera_ui_coloringPrimary, 0));
        setText(a.getString(R.styleable.com_cydera_ui_text));
        // Shadows are hidden unless the shadow attribute is true.
        setShadowVisible(a.getBoolean(R.styleable.com_cydera_ui_shadow, false));
        a.recycle();
    }

    public Section setTextColor(int input) {
        if (input != 0) text.setTextColor(input);
        return this;
    }

    public Section setText(String input) {
        if (input != null) text.setText(input);
        return this;
    }

    public Section setShadowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden shadows take up no space in the layout.
        topShadow.setVisibility(visible ? VISIBLE : GONE);
        bottomShadow.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

}
