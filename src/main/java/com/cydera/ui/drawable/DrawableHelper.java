/*
 * Builds StateListDrawable backgrounds from colour ints. The pressed look is a LayerDrawable with
 * the normal colour underneath and the pressed colour on top, so a translucent pressed colour
 * tints the normal one instead of replacing it. StateListDrawable uses the first state set that
 * matches, so each method adds the empty catch-all state last.
 */
package com.cydera.ui.drawable;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds state backgrounds from two colours: the normal colour, and the pressed colour drawn over
 * it while pressed (black_pressed, for example, darkens a white row).
 */
public class DrawableHelper {

    /**
     * Rectangle shown pressed while pressed or focused.
     */
    public static Drawable createSelector(int normal, int pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, layered(new ColorDrawable(normal), new ColorDrawable(pressed)));
        selector.addState(new int[]{android.R.attr.state_focused}, layered(new ColorDrawable(normal), new ColorDrawable(pressed)));
        // An empty state set matches every state, so it has to come after the specific ones; added
        // first, it would always win.
        selector.addState(new int[]{}, new ColorDrawable(normal));
        return selector;
    }

    /**
     * Rectangle shown pressed only while pressed.
     */
    public static Drawable createSimpleSelector(int normal, int pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, layered(new ColorDrawable(normal), new ColorDrawable(pressed)));
        selector.addState(new int[]{}, new ColorDrawable(normal));
        return selector;
    }

    /**
     * Returns exactly what createSimpleSelector returns, so focus gets no pressed look.
     */
    public static Drawable createPressedDrawable(int normal, int pressed) {
        return createSimpleSelector(normal, pressed);
    }

    /**
     * Like createSelector, with corners of the given radius in pixels.
     */
    public static Drawable createRoundedSelector(int radiusPx, int normal, int pressed) {
        StateListDrawable selector = new StateListDrawable();
        // Both layers use the same radius, so a translucent pressed colour stays inside the
        // rounded shape.
        selector.addState(new int[]{android.R.attr.state_pressed}, layered(rounded(radiusPx, normal), rounded(radiusPx, pressed)));
        selector.addState(new int[]{android.R.attr.state_focused}, layered(rounded(radiusPx, normal), rounded(radiusPx, pressed)));
        selector.addState(new int[]{}, rounded(radiusPx, normal));
        return selector;
    }

    /**
     * Selector for a grid of round items: a disc in the pressed colour under the touched item.
     */
    public static Drawable createGridSelector(int normal, int pressed) {
        // The disc has no normal layer beneath it, and GradientDrawable draws the oval to fill its
        // bounds, so a non-square item shows an ellipse.
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(pressed);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, disc);
        // When not pressed, the plain normal colour fills the whole rectangle with no disc.
        selector.addState(new int[]{}, new ColorDrawable(normal));
        return selector;
    }

    private static Drawable rounded(int radiusPx, int color) {
        GradientDrawable shape = new GradientDrawable();
        // A radius of 0 gives square corners.
        shape.setCornerRadius(radiusPx);
        shape.setColor(color);
        return shape;
    }

    private static Drawable layered(Drawable bottom, Drawable top) {
        // Layers draw in array order, index 0 first, so top is painted over bottom.
        return new LayerDrawable(new Drawable[]{bottom, top});
    }
}
