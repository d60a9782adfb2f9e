/*
 * A settings row with a title, an optional subtitle and a SwitchCompat, inflated from
 * view_setting_switch. The constructor applies text, colors and a pressed selector from XML
 * attributes, then makes a click on the row flip the switch through ClickToggler. Switch changes
 * reach the caller's CheckListener through a listener installed in onAttachedToWindow.
 * setCheckedSilently removes that listener for one change and then installs a
 * ForwardingCheckListener. Both listener classes read the shared listener field at the moment a
 * change happens, so the listener can be set or replaced at any time.
 */
package com.cydera.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.util.BackgroundHelper;
import com.cydera.ui.util.ColorResources;

public class SettingSwitch extends FrameLayout {

    /**
     * Package-private so that CheckChangeListener and ForwardingCheckListener can read it. It may
     * be null, and they check for that.
     */
    CheckListener listener;
    protected SwitchCompat box;
    protected Text text, subtext;

    public SettingSwitch(Context context) {
        this(context, null);
    }

    public SettingSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SettingSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_setting_switch, this);
        box = (SwitchCompat) findViewById(Ids.box);
        text = (Text) findViewById(Ids.text);
        subtext = (Text) findViewById(Ids.subtext);
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cydera_ui, defStyleAttr, 0);
        setText(a.getString(R.styleable.com_cydera_ui_text));
        setSubtext(a.getString(R.styleable.com_cydera_ui_subtext));
        // Missing color attributes fall back to the text_primary_dark, text_secondary_dark and
        // black_pressed color resources.
        setTextColor(a.getColor(R.styleable.com_cydera_ui_coloringText,
                ColorResources.getColorCompat(getResources(), R.color.text_primary_dark)));
        setSubtextColor(a.getColor(R.styleable.com_cydera_ui_coloringSubtext,
                ColorResources.getColorCompat(getResources(), R.color.text_secondary_dark)));
        setSelectorColor(a.getColor(R.styleable.com_cydera_ui_coloringSelector,
                ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        a.recycle();
        // A click anywhere on the row flips the switch, which then reports the change like a
        // direct tap.
        setOnClickListener(new ClickToggler(this));
    }

    public SettingSwitch setText(String input) {
        if (input != null) text.setText(input);
        return this;
    }

    public SettingSwitch setSubtext(String input) {
        if (input != null) {
            subtext.setText(input);
            subtext.setVisibility(VISIBLE);
        }
        return this;
    }

    public SettingSwitch setTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    public SettingSwitch setSubtextColor(int color) {
        subtext.setTextColor(color);
        return this;
    }

    /**
     * This change is reported to the listener only if the box already has a change listener, which
     * normally comes with the first attach to a window.
     */
    public SettingSwitch setChecked(boolean checked) {
        box.setChecked(checked);
        return this;
    }

    public SettingSwitch setCheckedSilently(boolean checked) {
        // Removing the box's listener first means the change below reaches no CheckListener.
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked);
        // If this runs before the view is attached, the listener installed here is later replaced
        // in onAttachedToWindow.
        box.setOnCheckedChangeListener(new ForwardingCheckListener(this));
        return this;
    }

    public SettingSwitch setOnCheckedChangeListener(CheckListener checkListener) {
        listener = checkListener;
        return this;
    }

    public SettingSwitch setSelectorColor(int color) {
        final Drawable selector = DrawableHelper.createSelector(0, color);
        BackgroundHelper.setBackground(this, selector);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is installed on every attach. Until then, setChecked calls reach no
        // CheckListener unless setCheckedSilently has already installed one.
        box.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

}
