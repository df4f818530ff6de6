/*
 * Holds a smaller record of ten string fields, each defaulting to "", with getters and setters,
 * and makes it parcelable. The parcel order is JHXKEYA, A01001, A01002, A01002Text, A01003 through
 * A01007, then IsComm. createFromParcel reads in that order after creating the object with the
 * no-argument constructor. The write and read sequences must stay identical, because a Parcel
 * matches values by position only.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class KeTangWenJuan implements Parcelable {

    public KeTangWenJuan() {
    }

    String JHXKEYA = "";
    String A01001 = "";
    String A01002 = "";
    /**
     * Here A01002Text travels directly after A01002 in the parcel, unlike JiaoShi, where the Text
     * fields are written last.
     */
    String A01002Text = "";

    public String getA01002Text() {
        return A01002Text;
    }

    public void setA01002Text(String a01002Text) {
        A01002Text = a01002Text;
    }

    String A01003 = "";
    String A01004 = "";
    String A01005 = "";
    String A01006 = "";
    String A01007 = "";
    String IsComm = "";

    public String getJHXKEYA() {
        return JHXKEYA;
    }

    public void setJHXKEYA(String JHXKEYA) {
        this.JHXKEYA = JHXKEYA;
    }

    public String getA01001() {
        return A01001;
    }

    public void setA01001(String a01001) {
        A01001 = a01001;
    }

    public String getA01002() {
        return A01002;
    }

    public void setA01002(String a01002) {
        A01002 = a01002;
    }

    public String getA01003() {
        return A01003;
    }

    public void setA01003(String a01003) {
        A01003 = a01003;
    }

    public String getA01004() {
        return A01004;
    }

    public void setA01004(String a01004) {
        A01004 = a01004;
    }

    public String getA01005() {
        return A01005;
    }

    public void setA01005(String a01005) {
        A01005 = a01005;
    }

    public String getA01006() {
        return A01006;
    }

    public void setA01006(String a01006) {
        A01006 = a01006;
    }

    public String getA01007() {
        return A01007;
    }

    public void setA01007(String a01007) {
        A01007 = a01007;
    }

    public String getIsComm() {
        return IsComm;
    }

    public void setIsComm(String isComm) {
        IsComm = isComm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings in the order listed. Null fields are written as null markers and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.JHXKEYA);
        dest.writeString(this.A01001);
        dest.writeString(this.A01002);
        dest.writeString(this.A01002Text);
        dest.writeString(this.A01003);
        dest.writeString(this.A01004);
        dest.writeString(this.A01005);
        dest.writeString(this.A01006);
        dest.writeString(this.A01007);
        dest.writeString(this.IsComm);
    }

    public static final Creator<KeTangWenJuan> CREATOR = new Creator<KeTangWenJuan>() {


        @Override
        public KeTangWenJuan createFromParcel(Parcel source) {
            // Each field is assigned straight from the parcel in write order. A mismatch would
            // shift every later value into the wrong field, for example IsComm receiving A01007's
            // value.
            KeTangWenJuan mbean = new KeTangWenJuan();
            mbean.JHXKEYA = source.readString();
            mbean.A01001 = source.readString();
            mbean.A01002 = source.readString();
            mbean.A01002Text=source.readString();
            mbean.A01003 = source.readString();
            mbean.A01004 = source.readString();
            mbean.A01005 = source.readString();
            mbean.A01006 = source.readString();
            mbean.A01007 = source.readString();
            mbean.IsComm=source.readString();

            return mbean;
        }

        @Override
        public KeTangWenJuan[] newArray(int size) {
            return new KeTangWenJuan[size];
        }
    };
}
