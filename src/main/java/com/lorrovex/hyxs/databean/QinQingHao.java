/*
 * Holds one family-number entry of ten strings, with getters and setters, and moves it through a
 * Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, exchange the ten
 * strings purely by position. Both methods must therefore list them in the same sequence, and each
 * value returns to its own field only while they do.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/*
 * 亲情号
 */
@Keep
public class QinQingHao implements Parcelable {
    private String JHXKEYA; // 用户主键
    private String JHXKEYB; // 用户头像
    private String JHXKEYC; // 用户姓名
    private String JHXKEYD; // 用户类型
    private String JHXKEYE; // 亲情号码
    /**
     * JHXKEYF and JHXKEYG are parcelled right after JHXKEYE, in the same way as the other keys.
     */
    private String JHXKEYF;
    private String JHXKEYG;

    private String A98001; // 终端号1
    private String A98002; // 终端号2
    private String A98003; // 终端号3

    public String getA98001() {
        return A98001;
    }

    public String getA98002() {
        return A98002;
    }

    public String getA98003() {
        return A98003;
    }

    public String getJHXKEYA() {
        return JHXKEYA;
    }

    public String getJHXKEYB() {
        return JHXKEYB;
    }

    public String getJHXKEYC() {
        return JHXKEYC;
    }

    public String getJHXKEYD() {
        return JHXKEYD;
    }

    public String getJHXKEYE() {
        return JHXKEYE;
    }

    public String getJHXKEYF() {
        return JHXKEYF;
    }

    public String getJHXKEYG() {
        return JHXKEYG;
    }

    public void setA98001(String a98001) {
        A98001 = a98001;
    }

    public void setA98002(String a98002) {
        A98002 = a98002;
    }

    public void setA98003(String a98003) {
        A98003 = a98003;
    }

    public void setJHXKEYA(String JHXKEYA) {
        this.JHXKEYA = JHXKEYA;
    }

    public void setJHXKEYB(String JHXKEYB) {
        this.JHXKEYB = JHXKEYB;
    }

    public void setJHXKEYC(String JHXKEYC) {
        this.JHXKEYC = JHXKEYC;
    }

    public void setJHXKEYD(String JHXKEYD) {
        this.JHXKEYD = JHXKEYD;
    }

    public void setJHXKEYE(String JHXKEYE) {
        this.JHXKEYE = JHXKEYE;
    }

    public void setJHXKEYF(String JHXKEYF) {
        this.JHXKEYF = JHXKEYF;
    }

    public void setJHXKEYG(String JHXKEYG) {
        this.JHXKEYG = JHXKEYG;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.JHXKEYA);
        dest.writeString(this.JHXKEYB);
        dest.writeString(this.JHXKEYC);
        dest.writeString(this.JHXKEYD);
        dest.writeString(this.JHXKEYE);
        dest.writeString(this.JHXKEYF);
        dest.writeString(this.JHXKEYG);
        dest.writeString(this.A98001);
        dest.writeString(this.A98003);
        dest.writeString(this.A98002);
    }

    /**
     * Leaves all ten strings null until a setter fills them.
     */
    public QinQingHao() {
    }

    protected QinQingHao(Parcel in) {
        this.JHXKEYA = in.readString();
        this.JHXKEYB = in.readString();
        this.JHXKEYC = in.readString();
        this.JHXKEYD = in.readString();
        this.JHXKEYE = in.readString();
        this.JHXKEYF = in.readString();
        this.JHXKEYG = in.readString();
        this.A98001 = in.readString();
        // This mirrors the write: A98003 is read before A98002. Reordering only one side would
        // exchange the two terminal numbers without any error.
        this.A98003 = in.readString();
        this.A98002 = in.readString();
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<QinQingHao> CREATOR = new Parcelable.Creator<QinQingHao>() {
        @Override
        public QinQingHao createFromParcel(Parcel source) {
            return new QinQingHao(source);
        }

        @Override
        public QinQingHao[] newArray(int size) {
            return new QinQingHao[size];
        }
    };
}
