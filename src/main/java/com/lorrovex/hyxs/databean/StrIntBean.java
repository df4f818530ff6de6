/*
 * Pairs a string with two ints, Flag and Int, and makes the triple Parcelable by writing int,
 * string, int and reading them back in that order.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class StrIntBean implements Parcelable {

    /**
     * The -1 and "" initializers are replaced by whichever constructor runs, since both assign all
     * three fields.
     */
    int Flag = -1;

    String Str = "";

    int Int = -1;

    /**
     * This is the only public constructor, and with no no-argument constructor every instance
     * starts from explicit values or from a Parcel.
     */
    public StrIntBean(int Flag, String Str, int Int) {

        this.Flag = Flag;
        this.Str = Str;
        this.Int = Int;
    }

    public int getFlag() {
        return Flag;
    }

    public int getInt() {
        return Int;
    }

    public String getStr() {
        return Str;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public void setInt(int anInt) {
        Int = anInt;
    }

    public void setStr(String str) {
        Str = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints surround the string here, and the Parcel constructor reads them back in that
        // same order.
        dest.writeInt(this.Flag);
        dest.writeString(this.Str);
        dest.writeInt(this.Int);
    }

    protected StrIntBean(Parcel in) {
        this.Flag = in.readInt();
        this.Str = in.readString();
        this.Int = in.readInt();
    }

    public static final Parcelable.Creator<StrIntBean> CREATOR = new Parcelable.Creator<StrIntBean>() {
        @Override
        public StrIntBean createFromParcel(Parcel source) {
            return new StrIntBean(source);
        }

        @Override
        public StrIntBean[] newArray(int size) {
            return new StrIntBean[size];
        }
    };
}
