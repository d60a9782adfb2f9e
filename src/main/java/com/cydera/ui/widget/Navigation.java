/*
 * A navigation drawer view with a header and a ListView backed by a NavigationAdapter. The header
 * has an icon, a title, a subtitle and a shadow. Callers build it with chainable setters and
 * addItem. Selection goes through select, which marks the item in the adapter and may notify the
 * OnItemSelectedListener, and through a NavigationItemClickListener that gets this view.
 * setColoring spreads one Coloring over the adapter, the header icon and the header background.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydera.ui.R;
import com.cydera.ui.Ids;
import com.cydera.ui.Image;
import com.cydera.ui.Shadow;
import com.cydera.ui.Text;
import com.cydera.ui.drawable.DrawableHelper;
import com.cydera.ui.style.Coloring;
import com.cydera.ui.util.ColorResources;

public class Navigation extends FrameLayout {

    protected LinearLayout header;
    protected Image headerIcon;
    protected Shadow headerShadow;
    protected Text headerTitle, headerSubtitle;
    protected ListView list;
    protected OnItemSelectedListener listener;
    protected NavigationAdapter adapter;

    public Navigation(Context context) {
        this(context, null);
    }

    public Navigation(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public Navigation(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflate(context, R.layout.view_navigation, this);
        headerShadow = (Shadow) findViewById(Ids.header_shadow);
        headerIcon = (Image) findViewById(Ids.header_icon);
        headerTitle = (Text) findViewById(Ids.header_title);
        headerSubtitle = (Text) findViewById(Ids.header_subtitle);
        header = (LinearLayout) findViewById(Ids.header);
        list = (ListView) findViewById(Ids.list);
        // The adapter is created before the attributes are read but attached to the list only
        // after the selector is set.
        adapter = new NavigationAdapter();
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.com_cydera_ui, defStyleAttr, 0);
        setSelectorColor(a.getColor(R.styleable.com_cydera_ui_coloringSelector,
                ColorResources.getColorCompat(getResources(), R.color.black_pressed)));
        a.recycle();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new NavigationItemClickListener(this));
    }

    public Navigation setTitle(int id) {
        // This and the next two setters take resource ids, not strings.
        headerTitle.setText(id); return this;
    }

    public Navigation setSubtitle(int id) {
        headerSubtitle.setText(id); return this;
    }

    public Navigation setHeaderImage(int id) {
        headerIcon.setImageResource(id); return this;
    }

    public Navigation setHeaderBackground(int input) {
        // This and setColoring both set the icon background, so whichever is called last wins.
        headerIcon.setColoringBackground(input); return this;
    }

    /**
     * The header starts hidden (gone in view_navigation).
     */
    public Navigation showHeader() {
        // Visibility is switched on headerShadow, not on header.
        headerShadow.setVisibility(VISIBLE); return this;
    }

    public Navigation resetShadow() {
        // Zeroes the shadow parameters and padding so the shadow no longer adds space or drawing
        // around the header.
        headerShadow.setShadowParams(0, 0, 0, 0);
        headerShadow.setPadding(0, 0, 0, 0);
        return this;
    }

    /**
     * The adapter gets the whole Coloring, the icon uses the accent color, and the header
     * background is multiplied by primaryDark. The header step is skipped when the header has no
     * background.
     */
    public Navigation setColoring(Coloring coloring) {
        adapter.setColoring(coloring);
        headerIcon.setColoringBackground(coloring.accent);
        if (header.getBackground() != null)
            header.getBackground().mutate()
                    .setColorFilter(coloring.primaryDark, PorterDuff.Mode.MULTIPLY);
        return this;
    }

    public Navigation setSelectorColor(int color) {
        final Drawable selector = DrawableHelper.createSelector(0, color);
        list.setSelector(selector);
        return this;
    }

    public Navigation select(int index, boolean callback) {
        adapter.checkItem(index);
        // Passing false for callback changes the checked item without notifying the listener.
        if (callback && listener != null)
            listener.onItemSelected(index);
        return this;
    }

    public int getSelected() {
        // Returns the adapter's checked id, which select sets through checkItem.
        return adapter.getCheckedId();
    }

    public Navigation addItem(NavigationItem item) {
        adapter.addItem(item);
        return this;
    }

    public Navigation hideItem(int id) {
        // The item is removed from the adapter by id, not hidden in place.
        adapter.removeItem(id);
        return this;
    }

    public Navigation setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

}
