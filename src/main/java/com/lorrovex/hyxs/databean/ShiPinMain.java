/*
 * Describes one video entry as eleven package-private strings, each defaulting to "", with plain
 * getters and setters, and makes it Parcelable. writeToParcel starts with VideoKey and follows its
 * own order, not declaration order. The Parcel constructor, reached through CREATOR, reads in
 * exactly that order. Counts and times stay strings throughout, and nothing here parses or checks
 * them.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ShiPinMain implements Parcelable {

    /**
     * With the "" defaults, a new object returns empty strings. An unparcelled one can still hold
     * null if null was written for that field.
     */
    String VideoCommCount = "";
    String VideoCreateTime = "";
    String VideoEnterprise = "";
    String VideoImgUrl = "";
    String VideoKey = "";
    String VideoMemo = "";
    String VideoSort = "";
    String VideoTitle = "";
    String VideoType = "";
    String VideoTypeText = "";
    String VideoViewCount = "";

    public String getVideoCommCount() {
        return this.VideoCommCount;
    }

    public String getVideoCreateTime() {
        return this.VideoCreateTime;
    }

    public String getVideoEnterprise() {
        return this.VideoEnterprise;
    }

    public String getVideoImgUrl() {
        return this.VideoImgUrl;
    }

    public String getVideoKey() {
        return this.VideoKey;
    }

    public String getVideoMemo() {
        return this.VideoMemo;
    }

    public String getVideoSort() {
        return this.VideoSort;
    }

    public String getVideoTitle() {
        return this.VideoTitle;
    }

    public String getVideoType() {
        return this.VideoType;
    }

    public String getVideoTypeText() {
        return this.VideoTypeText;
    }

    public String getVideoViewCount() {
        return this.VideoViewCount;
    }

    public void setVideoCommCount(String value) {
        this.VideoCommCount = value;
    }

    public void setVideoCreateTime(String value) {
        this.VideoCreateTime = value;
    }

    public void setVideoEnterprise(String value) {
        this.VideoEnterprise = value;
    }

    public void setVideoImgUrl(String value) {
        this.VideoImgUrl = value;
    }

    public void setVideoKey(String value) {
        this.VideoKey = value;
    }

    public void setVideoMemo(String value) {
        this.VideoMemo = value;
    }

    public void setVideoSort(String value) {
        this.VideoSort = value;
    }

    public void setVideoTitle(String value) {
        this.VideoTitle = value;
    }

    public void setVideoType(String value) {
        this.VideoType = value;
    }

    public void setVideoTypeText(String value) {
        this.VideoTypeText = value;
    }

    public void setVideoViewCount(String value) {
        this.VideoViewCount = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a string and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.VideoKey);
        dest.writeString(this.VideoSort);
        dest.writeString(this.VideoType);
        dest.writeString(this.VideoTitle);
        dest.writeString(this.VideoMemo);
        dest.writeString(this.VideoViewCount);
        dest.writeString(this.VideoCreateTime);
        dest.writeString(this.VideoEnterprise);
        dest.writeString(this.VideoImgUrl);
        dest.writeString(this.VideoCommCount);
        dest.writeString(this.VideoTypeText);
    }

    /**
     * Keeps the "" defaults for callers that fill the object through setters.
     */
    public ShiPinMain() {
    }

    /**
     * Overwrites every default with the written value, null included, in the order set by
     * writeToParcel.
     */
    protected ShiPinMain(Parcel in) {
        this.VideoKey = in.readString();
        this.VideoSort = in.readString();
        this.VideoType = in.readString();
        this.VideoTitle = in.readString();
        this.VideoMemo = in.readString();
        this.VideoViewCount = in.readString();
        this.VideoCreateTime = in.readString();
        this.VideoEnterprise = in.readString();
        this.VideoImgUrl = in.readString();
        this.VideoCommCount = in.readString();
        this.VideoTypeText = in.readString();
    }

    /**
     * Android uses this to rebuild instances; newArray only allocates an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<ShiPinMain> CREATOR = new Parcelable.Creator<ShiPinMain>() {
        @Override
        public ShiPinMain createFromParcel(Parcel source) {
            return new ShiPinMain(source);
        }

        @Override
        public ShiPinMain[] newArray(int size) {
            return new ShiPinMain[size];
        }
    };
}
