/*
 * Parcelable holder for a single text string that Android rebuilds through CREATOR; setText
 * returns the instance for chaining.
 */
package com.cydera.flytube.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable list model holding a text
 */
public class List implements Parcelable {

    public List() {}

    /**
     * Reads the one string that writeToParcel writes, so a null text comes back as null.
     */
    public List(final Parcel parcel) {
        this.text = parcel.readString();
    }

    private String text;

    @Override
    public void writeToParcel(final Parcel parcel, final int flag) {
        parcel.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<List> CREATOR = new ListCreator();

    public String getText() {
        return this.text;
    }

    public List setText(final String text) {
        this.text = text;
        return this;
    }
}
