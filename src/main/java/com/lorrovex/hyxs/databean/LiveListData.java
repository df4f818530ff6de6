/*
 * Wraps a list of LivesBean entries. The outer class is not parcelable and only holds the list,
 * while the nested LivesBean carries eight strings and two flags and can be written to and read
 * from a Parcel. LivesBean writes each boolean as a single byte in its place among the strings,
 * and its protected constructor reads the same sequence back.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LiveListData {
    /**
     * lives has no initializer, so getLives returns null until setLives is called.
     */
    private List<LivesBean> lives;

    public List<LivesBean> getLives() {
        return lives;
    }

    public void setLives(List<LivesBean> lives) {
        this.lives = lives;
    }

    /**
     * Unlike the beans with "" defaults, the string fields here start as null and the two flags
     * start as false.
     */
    @Keep
    public static class LivesBean implements Parcelable {

        private String liveKey;
        private String liveTitle;
        private String liveUser;
        private boolean livePlayState;
        private String liveUserName;
        private String liveUserImage;
        private String liveStart;
        private String liveImage;
        private boolean liveAuto;
        private String liveEnd;

        public LivesBean() {
        }

        public String getLiveEnd() {
            return liveEnd;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public String getLiveKey() {
            return liveKey;
        }

        public String getLiveStart() {
            return liveStart;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLiveUser() {
            return liveUser;
        }

        public String getLiveUserImage() {
            return liveUserImage;
        }

        public String getLiveUserName() {
            return liveUserName;
        }

        public boolean isLiveAuto() {
            return liveAuto;
        }

        public boolean isLivePlayState() {
            return livePlayState;
        }

        public void setLiveAuto(boolean liveAuto) {
            this.liveAuto = liveAuto;
        }

        public void setLiveEnd(String liveEnd) {
            this.liveEnd = liveEnd;
        }

        public void setLiveImage(String liveImage) {
            this.liveImage = liveImage;
        }

        public void setLiveKey(String liveKey) {
            this.liveKey = liveKey;
        }

        public void setLivePlayState(boolean livePlayState) {
            this.livePlayState = livePlayState;
        }

        public void setLiveStart(String liveStart) {
            this.liveStart = liveStart;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public void setLiveUser(String liveUser) {
            this.liveUser = liveUser;
        }

        public void setLiveUserImage(String liveUserImage) {
            this.liveUserImage = liveUserImage;
        }

        public void setLiveUserName(String liveUserName) {
            this.liveUserName = liveUserName;
        }

        /**
         * Delegates to the protected Parcel constructor, which reads the fields in write order.
         */
        public static final Parcelable.Creator<LivesBean> CREATOR = new Parcelable.Creator<LivesBean>() {
            @Override
            public LivesBean createFromParcel(Parcel in) {
                return new LivesBean(in);
            }

            @Override
            public LivesBean[] newArray(int size) {
                return new LivesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel has no single-boolean write here, so each flag goes out as one byte: 1 for true,
         * 0 for false. The bytes sit between the strings in declaration order, with livePlayState
         * fourth and liveAuto ninth.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.liveKey);
            dest.writeString(this.liveTitle);
            dest.writeString(this.liveUser);
            dest.writeByte(this.livePlayState ? (byte) 1 : (byte) 0);
            dest.writeString(this.liveUserName);
            dest.writeString(this.liveUserImage);
            dest.writeString(this.liveStart);
            dest.writeString(this.liveImage);
            dest.writeByte(this.liveAuto ? (byte) 1 : (byte) 0);
            dest.writeString(this.liveEnd);
        }

        /**
         * The reads mirror writeToParcel exactly, and any nonzero byte becomes true. For example,
         * livePlayState = true writes 1, and 1 != 0 restores true. Reading a string where a byte
         * was written would misalign every value that follows.
         */
        protected LivesBean(Parcel in) {
            this.liveKey = in.readString();
            this.liveTitle = in.readString();
            this.liveUser = in.readString();
            this.livePlayState = in.readByte() != 0;
            this.liveUserName = in.readString();
            this.liveUserImage = in.readString();
            this.liveStart = in.readString();
            this.liveImage = in.readString();
            this.liveAuto = in.readByte() != 0;
            this.liveEnd = in.readString();
        }
    }
}
