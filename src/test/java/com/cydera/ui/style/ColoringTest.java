/*
 * Checks how Coloring.fromTheme maps a palette index to a style and colours, and that a Coloring
 * written to a Parcel reads back with the same fields. Index 20 still has its own entry. Indexes
 * 21 and -1 fall back to the default style, while the theme field keeps the index that was asked
 * for.
 */
package com.cydera.ui.style;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.cydera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoringTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void paletteIndexGivesItsStyleAndColoursAndOutOfRangeGivesTheDefault() {
        Coloring indigo = Coloring.fromTheme(context, 5);
        assertEquals(5, indigo.theme);
        assertEquals(R.style.indigo, indigo.themeStyle);
        assertEquals(0xFF3F51B5, indigo.primary);
        assertEquals(0xFF303F9F, indigo.primaryDark);
        assertEquals(0xFFFF4081, indigo.accent);

        // The index 20 maps to the white style with a white primary colour.
        Coloring white = Coloring.fromTheme(context, 20);
        assertEquals(R.style.white, white.themeStyle);
        assertEquals(0xFFFFFFFF, white.primary);

        Coloring outOfRange = Coloring.fromTheme(context, 21);
        // An index out of range keeps 21 in theme but takes the default style and that style's
        // primary colour.
        assertEquals(21, outOfRange.theme);
        assertEquals(R.style.theme, outOfRange.themeStyle);
        assertEquals(0xFFF44336, outOfRange.primary);
        assertEquals(R.style.theme, Coloring.fromTheme(context, -1).themeStyle);
    }

    @Test
    public void survivesParcelling() {
        Coloring original = Coloring.fromTheme(context, 9);
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class so readParcelable can recreate the object with the
        // given class loader. The data position is reset to 0 so reading starts from the
        // beginning.
        parcel.writeParcelable(original, 0);
        parcel.setDataPosition(0);
        Coloring copy = parcel.readParcelable(Coloring.class.getClassLoader());
        // The parcel is recycled only after the copy has been read from it.
        parcel.recycle();

        assertEquals(original.theme, copy.theme);
        assertEquals(original.themeStyle, copy.themeStyle);
        assertEquals(original.accent, copy.accent);
        assertEquals(original.primary, copy.primary);
        assertEquals(original.primaryDark, copy.primaryDark);
    }
}
