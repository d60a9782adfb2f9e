/*
 * Parcelable creator for Video: it rebuilds a Video through its parcel constructor and allocates
 * typed arrays.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Video from a parcel through Video.CREATOR.
 */
final class VideoCreator implements Parcelable.Creator<Video> {
    public Video createFromParcel(Parcel source) {
        return new Video(source);
    }

    @Override
    public Video[] newArray(int size) {
        // The new array's slots are all null until filled.
        return new Video[size];
    }
}
