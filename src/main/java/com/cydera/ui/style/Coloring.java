/*
 * Holds a color theme: its index, the style resource for that index, and the accent, primary and
 * primary-dark colors read from that style. fromTheme maps the index with styleFor and reads the
 * three colors one attribute at a time. Coloring is Parcelable, and the Parcel constructor,
 * writeToParcel and ColoringCreator together rebuild an instance field by field in one fixed
 * order.
 */
package com.cydera.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;

import com.cydera.ui.R;

public class Coloring implements Parcelable {

    /**
     * Each value equals its position and is one of the indices that styleFor maps to its own
     * style.
     */
    public static final int[] themeIndices = new int[] {
            0,  // Blue Grey
            1,  // Red
            2,  // Pink
            3,  // Purple
            4,  // Deep Purple
            5,  // Indigo
            6,  // Blue
            7,  // Light Blue
            8,  // Cyan
            9,  // Teal
            10, // Green
            11, // Light Green
            12, // Lime
            13, // Yellow
            14, // Amber
            15, // Orange
            16, // Deep Orange
            17, // Brown
            18, // Grey
            19, // Black
            20  // White
    };

    /**
     * theme is the index passed to fromTheme, and themeStyle is the style resource that styleFor
     * returned for it.
     */
    public int theme, themeStyle;
    public int accent, primary, primaryDark  ;

    /**
     * fromTheme(context, 6) reads its colors from R.style.blue, and fromTheme(context, 25) from
     * the default R.style.theme.
     */
    public static Coloring fromTheme(Context context, int theme) {
        Coloring c = new Coloring();
        c.theme = theme;
        c.themeStyle = styleFor(theme);

        // Accent color
        int[] vals = new int[] { R.attr.colorAccent };
        // Reading the attribute against the style resource, not the context's own theme, makes the
        // colors come from the chosen theme.
        TypedArray ta = context.obtainStyledAttributes(c.themeStyle, vals);
        // A color attribute that the style does not define yields 0.
        c.accent = ta.getColor(0, 0);
        ta.recycle();

        // Primary color
        vals = new int[] { R.attr.colorPrimary };
        ta = context.obtainStyledAttributes(c.themeStyle, vals);
        c.primary  = ta.getColor(0, 0);
        ta.recycle();

        // Primary dark color
        vals = new int[] { R.attr.colorPrimaryDark };
        ta = context.obtainStyledAttributes(c.themeStyle, vals);
        c.primaryDark  = ta.getColor(0, 0);
        ta.recycle();

        return c;
    }


    private static int styleFor(int theme) {
        // Maps a theme index to its style resource
        switch (theme) {
            case 0:
                return R.style.blue_grey;
            case 1:
                return R.style.red;
            case 2:
                return R.style.pink;
            case 3:
                return R.style.purple;
            case 4:
                return R.style.deep_purple;
            case 5:
                return R.style.indigo;
            case 6:
                return R.style.blue;
            case 7:
                return R.style.light_blue;
            case 8:
                return R.style.cyan;
            case 9:
                return R.style.teal;
            case 10:
                return R.style.green;
            case 11:
                return R.style.light_green;
            case 12:
                return R.style.lime;
            case 13:
                return R.style.yellow;
            case 14:
                return R.style.amber;
            case 15:
                return R.style.orange;
            case 16:
                return R.style.deep_orange;
            case 17:
                return R.style.brown;
            case 18:
                return R.style.grey;
            case 19:
                return R.style.black;
            case 20:
                return R.style.white;
            // Any index outside 0 to 20, such as -1 or 21, gets R.style.theme.
            default:
                return R.style.theme;
        }
    }


    public Coloring() {}

    /**
     * Reads fields in the same order writeToParcel writes them: theme, accent, primary,
     * primaryDark, themeStyle. Any change to one order must also be made to the other.
     */
    public Coloring(Parcel p) {
        theme = p.readInt();
        accent = p.readInt();
        primary = p.readInt();
        primaryDark = p.readInt();
        themeStyle = p.readInt();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds a Coloring from a Parcel.
     */
    public static final Parcelable.Creator<Coloring> CREATOR = new ColoringCreator();

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(theme);
        dest.writeInt(accent);
        dest.writeInt(primary);
        dest.writeInt(primaryDark);
        dest.writeInt(themeStyle);
    }

}
