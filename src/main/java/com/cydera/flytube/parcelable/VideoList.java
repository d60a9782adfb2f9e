/*
 * Collects video IDs into a list that can cross Parcels as a string list. The list is created
 * lazily, so a VideoList built with the no-argument constructor returns null from getVideoIds
 * until addVideoId runs.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoList implements Parcelable {

    private ArrayList<String> videoIds;

    public VideoList() {
    }

    public VideoList(Parcel in) {
        this.videoIds = new ArrayList<>();
        in.readStringList(this.videoIds);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.videoIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoList> CREATOR = new VideoListCreator();

    /**
     * Hands back the live list rather than a copy, so changes made by callers alter this object.
     */
    public ArrayList<String> getVideoIds() {
        return videoIds;
    }

    public VideoList addVideoId(String videoId) {
        if (videoIds == null) {
            videoIds = new ArrayList<>();
        }

        videoIds.add(videoId);
        return this;
    }
}
