/*
 * Parcelable creator for List: it rebuilds a List through its parcel constructor and allocates
 * typed arrays.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a List from a parcel through List.CREATOR.
 */
final class ListCreator implements Parcelable.Creator<List> {
    public List createFromParcel(Parcel source) {
        return new List(source);
    }

    @Override
    public List[] newArray(int size) {
        // The new array's slots are all null until filled.
        return new List[size];
    }
}
