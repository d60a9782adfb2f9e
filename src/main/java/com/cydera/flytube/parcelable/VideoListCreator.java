/*
 * Rebuilds VideoList objects by handing the Parcel to the VideoList Parcel constructor, and makes
 * typed arrays of the requested size.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoListCreator implements Parcelable.Creator<VideoList> {
    public VideoList createFromParcel(Parcel source) {
        return new VideoList(source);
    }

    @Override
    public VideoList[] newArray(int size) {
        return new VideoList[size];
    }
}
