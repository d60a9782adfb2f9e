/*
 * Carries a single video ID across Parcels. The Parcel constructor reads back exactly the one
 * string that writeToParcel writes, so the two must change together.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {

    private String videoId;

    public Video() {
    }

    public Video(Parcel in) {
        this.videoId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable types are rebuilt through this static CREATOR field.
     */
    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

    public String getVideoId() {
        return videoId;
    }

    public Video setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }
}
