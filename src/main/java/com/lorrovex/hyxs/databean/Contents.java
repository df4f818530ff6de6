/*
 * Wraps a single string so it can travel through an Android Parcel, for example as an Intent
 * extra.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Contents implements Parcelable {
    /**
     * The field starts as "", but the String constructor, the setter and the parcel constructor
     * all store whatever they receive, including null.
     */
    String Contents="";

    public Contents(String contents) {
        Contents = contents;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString in the parcel constructor gives it back
        // as null, so a null field survives the round trip.
        dest.writeString(this.Contents);
    }

    public Contents() {
    }

    protected Contents(Parcel in) {
        this.Contents = in.readString();
    }

    public static final Creator<Contents> CREATOR = new Creator<Contents>() {
        @Override
        public Contents createFromParcel(Parcel source) {
            return new Contents(source);
        }

        @Override
        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };
}
