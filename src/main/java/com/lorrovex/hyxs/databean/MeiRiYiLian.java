/*
 * Carries one record of eleven package-private strings, each starting as an empty string, and
 * marshals it through a Parcel. writeToParcel writes all eleven in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters pass values straight through without checks, and their names keep the lowercase field
 * spelling after get and set.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MeiRiYiLian implements Parcelable {
    /**
     * The "" defaults mean a newly built object returns empty strings rather than null. A setter
     * given null, or a Parcel that had null written into it, still leaves the field null.
     */
    String codeAllid = "";
    String codeName = "";
    String content = "";
    String endtime = "";
    String key = "";
    String km = "";
    String kmname = "";
    String pushtime = "";//发布时间
    String pushuser = "";//发布人员
    String pushuserName = "";//发布人员
    String tmCount = "";

    public String getcodeAllid() {
        return codeAllid;
    }

    public String getcodeName() {
        return codeName;
    }

    public String getcontent() {
        return content;
    }

    public String getendtime() {
        return endtime;
    }

    public String getkey() {
        return key;
    }

    public String getkm() {
        return km;
    }

    public String getkmname() {
        return kmname;
    }

    public String getpushtime() {
        return pushtime;
    }

    public String getpushuser() {
        return pushuser;
    }

    public String getpushuserName() {
        return pushuserName;
    }

    public String gettmCount() {
        return tmCount;
    }

    public void setcodeAllid(String value) {
        this.codeAllid = value;
    }

    public void setcodeName(String value) {
        this.codeName = value;
    }

    public void setcontent(String value) {
        this.content = value;
    }

    public void setendtime(String value) {
        this.endtime = value;
    }

    public void setkey(String value) {
        this.key = value;
    }

    public void setkm(String value) {
        this.km = value;
    }

    public void setkmname(String value) {
        this.kmname = value;
    }

    public void setpushtime(String value) {
        this.pushtime = value;
    }

    public void setpushuser(String value) {
        this.pushuser = value;
    }

    public void setpushuserName(String value) {
        this.pushuserName = value;
    }

    public void settmCount(String value) {
        this.tmCount = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a plain string and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeAllid);
        dest.writeString(this.codeName);
        dest.writeString(this.content);
        dest.writeString(this.endtime);
        dest.writeString(this.key);
        dest.writeString(this.km);
        dest.writeString(this.kmname);
        dest.writeString(this.pushtime);
        dest.writeString(this.pushuser);
        dest.writeString(this.pushuserName);
        dest.writeString(this.tmCount);
    }

    /**
     * Keeps the "" defaults untouched for callers that fill the object through setters.
     */
    public MeiRiYiLian() {
    }

    /**
     * Replaces every default with what was written, so a field that was null before parcelling
     * comes back null, not "".
     */
    protected MeiRiYiLian(Parcel in) {
        this.codeAllid = in.readString();
        this.codeName = in.readString();
        this.content = in.readString();
        this.endtime = in.readString();
        this.key = in.readString();
        this.km = in.readString();
        this.kmname = in.readString();
        this.pushtime = in.readString();
        this.pushuser = in.readString();
        this.pushuserName = in.readString();
        this.tmCount = in.readString();
    }

    /**
     * Android uses this to rebuild instances; newArray only allocates an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<MeiRiYiLian> CREATOR = new Parcelable.Creator<MeiRiYiLian>() {
        @Override
        public MeiRiYiLian createFromParcel(Parcel source) {
            return new MeiRiYiLian(source);
        }

        @Override
        public MeiRiYiLian[] newArray(int size) {
            return new MeiRiYiLian[size];
        }
    };
}
