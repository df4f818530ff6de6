/*
 * Carries eight string fields through an Android Parcel, with a getter and a setter for each.
 * writeToParcel and CREATOR move the fields in declaration order: JHXKEYA, JHXKEYB, TeaName,
 * A04001, A04002, StuName, A04003, A04004. The accessors are laid out in a different order, so any
 * change to the parcel code must follow the field list, not the getters. CREATOR builds the object
 * with the implicit no-argument constructor and assigns the fields directly.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FaceBackMain implements Parcelable {
    /**
     * Each field starts as "". A parcel read replaces that with null wherever null was written.
     */
    String JHXKEYA = "",JHXKEYB = "",TeaName = "",A04001 = "",A04002 = "",StuName = "",A04003 = "",
            A04004 = "";

    public String getA04001() {
        return A04001;
    }

    public void setA04001(String a04001) {
        A04001 = a04001;
    }

    public String getA04002() {
        return A04002;
    }

    public void setA04002(String a04002) {
        A04002 = a04002;
    }

    public String getA04003() {
        return A04003;
    }

    public void setA04003(String a04003) {
        A04003 = a04003;
    }

    public String getA04004() {
        return A04004;
    }

    public void setA04004(String a04004) {
        A04004 = a04004;
    }

    public String getJHXKEYA() {
        return JHXKEYA;
    }

    public void setJHXKEYA(String JHXKEYA) {
        this.JHXKEYA = JHXKEYA;
    }

    public String getJHXKEYB() {
        return JHXKEYB;
    }

    public void setJHXKEYB(String JHXKEYB) {
        this.JHXKEYB = JHXKEYB;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public String getTeaName() {
        return TeaName;
    }

    public void setTeaName(String teaName) {
        TeaName = teaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // On the wire, StuName sits between A04002 and A04003. Suppose StuName were written last
        // here but still read sixth in CREATOR. StuName would then receive A04003's value, A04003
        // would receive A04004's, and A04004 would receive StuName's.
        dest.writeString(this.JHXKEYA);
        dest.writeString(this.JHXKEYB);
        dest.writeString(this.TeaName);
        dest.writeString(this.A04001);
        dest.writeString(this.A04002);
        dest.writeString(this.StuName);
        dest.writeString(this.A04003);
        dest.writeString(this.A04004);
    }

    public static final Creator<FaceBackMain> CREATOR = new Creator<FaceBackMain>() {
        @Override
        public FaceBackMain createFromParcel(Parcel source) {
            // The empty instance is filled by eight reads that mirror the eight writes above one
            // for one.
            FaceBackMain entity=new FaceBackMain();
            entity.JHXKEYA=source.readString();
            entity.JHXKEYB=source.readString();
            entity.TeaName=source.readString();
            entity.A04001=source.readString();
            entity.A04002=source.readString();
            entity.StuName=source.readString();
            entity.A04003=source.readString();
            entity.A04004=source.readString();
            return entity;
        }

        @Override
        public FaceBackMain[] newArray(int size) {
            return new FaceBackMain[size];
        }
    };
}
