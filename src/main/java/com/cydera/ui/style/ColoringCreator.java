/*
 * Rebuilds Coloring objects from a Parcel for Coloring.CREATOR. It hands the work to Coloring's
 * Parcel constructor, so the field order is defined in one place, and it also allocates typed
 * arrays.
 */
package com.cydera.ui.style;

import android.os.Parcel;
import android.os.Parcelable;

final class ColoringCreator implements Parcelable.Creator<Coloring> {

    @Override
    public Coloring createFromParcel(Parcel in) {
        return parseColoring(in);
    }

    @Override
    public Coloring[] newArray(int size) {
        return newColoringArray(size);
    }

    public Coloring parseColoring(Parcel p) {
        return new Coloring(p);
    }

    public Coloring[] newColoringArray(int size) {
        return new Coloring[size];
    }

}
