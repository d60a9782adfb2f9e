/*
 * A settings row with an icon, a title, an optional subtitle and a color swatch, inflated from
 * view_setting_coloring. The constructor reads the title, subtitle and pressed-selector color from
 * XML attributes and applies them through the same chainable setters that callers use. setColoring
 * can later tint the swatch with a Coloring's primary color.
 */
package com.cydera.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Image;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.style.Coloring;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

public class SettingColoring extends FrameLayout {

    protected Image icon, colorView;
    protected Text text, subtext;

    public SettingColoring(Context context) {
        this(context, null);
    }

    public SettingColoring(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SettingColoring(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_setting_coloring, this);
        icon = (Image) findViewById(Ids.image);
        colorView = (Image) findViewById(Ids.color);
        text = (Text) findViewById(Ids.text);
        subtext = (Text) findViewById(Ids.subtext);
        // The TypedArray is read for all three values first and recycled only after that, since it
        // cannot be read once recycled.
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cydera_ui, defStyleAttr, 0);
        setText(a.getString(R.styleable.com_cydera_ui_text));
        setSubtext(a.getString(R.styleable.com_cydera_ui_subtext));
        // When the attribute is absent, the pressed color falls back to the black_pressed color
        // resource.
        setSelectorColor(a.getColor(R.styleable.com_cydera_ui_coloringSelector,
                ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        a.recycle();
    }

    public SettingColoring setText(String input) {
        // A null value leaves the text from the layout unchanged, so an unset XML attribute keeps
        // the default.
        if (input != null) text.setText(input);
        return this;
    }

    public SettingColoring setSubtext(String input) {
        // The subtitle becomes visible only once it gets text, and passing null never hides it
        // again.
        if (input != null) {
            subtext.setText(input);
            subtext.setVisibility(VISIBLE);
        }
        return this;
    }

    public SettingColoring setSelectorColor(int color) {
        // The selector is built from 0 and the given color and becomes this whole row's
        // background.
        final Drawable selector = DrawableHelper.createSelector(0, color);
        BackgroundHelper.setBackground(this, selector);
        return this;
    }

    public SettingColoring setColoring(Coloring coloring) {
        // mutate() gives this swatch its own drawable state, so the MULTIPLY filter does not tint
        // other views that share the same drawable resource. The swatch must already have a
        // drawable.
        colorView.getDrawable().mutate().setColorFilter(coloring.primary, PorterDuff.Mode.MULTIPLY);
        return this;
    }

}
