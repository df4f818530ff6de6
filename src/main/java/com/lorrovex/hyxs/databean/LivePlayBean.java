/*
 * Holds one live stream's record (its key, title, owner details, push, play and M3u8 addresses,
 * start and end times, poster and a play-state flag) through plain getters and setters, and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel flattens the fields in a
 * fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. That shared sequence is the whole wire format, so neither side can change on its own.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/*
 * 直播对象
 */
@Keep
public class LivePlayBean implements Parcelable {

    private String liveKey; // 直播主键
    private String liveEnd; // 直播结束时间
    private String livePlay; // 直播播放地址
    private String liveTitle; // 直播标题
    private String livePush; // 直播推流地址
    private String liveM3u8; // 直播M3u8地址
    private String liveUser; // 直播用户
    private String liveStart; // 直播开始时间
    private String liveUserName; // 直播用户名称
    private String liveUserImage; // 直播用户头像
    private String liveImage; // 直播首页海报
    /**
     * The only primitive field; it stays false until a setter or the Parcel constructor changes
     * it.
     */
    private boolean livePlayState; // 直播播放状态

    public String getLiveEnd() {
        return liveEnd;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public String getLiveM3u8() {
        return liveM3u8;
    }

    public String getLivePlay() {
        return livePlay;
    }

    public String getLivePush() {
        return livePush;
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

    public boolean isLivePlayState() {
        return livePlayState;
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

    public void setLiveM3u8(String liveM3u8) {
        this.liveM3u8 = liveM3u8;
    }

    public void setLivePlay(String livePlay) {
        this.livePlay = livePlay;
    }

    public void setLivePlayState(boolean livePlayState) {
        this.livePlayState = livePlayState;
    }

    public void setLivePush(String livePush) {
        this.livePush = livePush;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there is no special content to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveKey);
        dest.writeString(this.liveTitle);
        dest.writeString(this.liveUser);
        dest.writeString(this.livePush);
        dest.writeString(this.livePlay);
        dest.writeString(this.liveM3u8);
        // The flag is packed as one byte: true is written as 1 and false as 0.
        dest.writeByte(this.livePlayState ? (byte) 1 : (byte) 0);
        dest.writeString(this.liveUserName);
        dest.writeString(this.liveUserImage);
        dest.writeString(this.liveStart);
        dest.writeString(this.liveImage);
        dest.writeString(this.liveEnd);
    }

    /**
     * Leaves every string null and the flag false; callers fill the object through the setters.
     */
    public LivePlayBean() {
    }

    protected LivePlayBean(Parcel in) {
        this.liveKey = in.readString();
        this.liveTitle = in.readString();
        this.liveUser = in.readString();
        this.livePush = in.readString();
        this.livePlay = in.readString();
        this.liveM3u8 = in.readString();
        // Any nonzero byte reads back as true, so the 1 and 0 written above round-trip exactly.
        this.livePlayState = in.readByte() != 0;
        this.liveUserName = in.readString();
        this.liveUserImage = in.readString();
        this.liveStart = in.readString();
        this.liveImage = in.readString();
        this.liveEnd = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of the requested size whose
     * slots are all null.
     */
    public static final Parcelable.Creator<LivePlayBean> CREATOR = new Parcelable.Creator<LivePlayBean>() {
        @Override
        public LivePlayBean createFromParcel(Parcel source) {
            return new LivePlayBean(source);
        }

        @Override
        public LivePlayBean[] newArray(int size) {
            return new LivePlayBean[size];
        }
    };
}
