/*
 * Holds one record as plain string fields, each defaulting to the empty string, with a getter and
 * setter per field, and lets the record be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel and CREATOR.createFromParcel must handle the same 32 strings in the same order,
 * because a Parcel stores values by position and not by name. That order is not the declaration
 * order: the three *Text fields and dz are written last. Any field that is added or moved has to
 * change in both methods together.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class JiaoShi implements Parcelable {

    /**
     * CREATOR calls this no-argument constructor first. It runs the field initializers, so each
     * field is "" until a setter or unparcelling replaces it.
     */
    public JiaoShi() {
    }


    /**
     * Fields are package-private rather than private, which lets the nested CREATOR assign them
     * directly. Each starts as "", so a getter returns a non-null value unless a setter or
     * unparcelling stores null.
     */
    String JHXKEYA = "";
    String JHXKEYB = "";
    String JHXKEYC = "";
    String JHXKEYD = "";
    String JHXKEYE = "";
    String JHXKEYF = "";
    String JHXKEYG = "";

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

    public String getJHXKEYC() {
        return JHXKEYC;
    }

    public void setJHXKEYC(String JHXKEYC) {
        this.JHXKEYC = JHXKEYC;
    }

    public String getJHXKEYD() {
        return JHXKEYD;
    }

    public void setJHXKEYD(String JHXKEYD) {
        this.JHXKEYD = JHXKEYD;
    }

    public String getJHXKEYE() {
        return JHXKEYE;
    }

    public void setJHXKEYE(String JHXKEYE) {
        this.JHXKEYE = JHXKEYE;
    }

    public String getJHXKEYF() {
        return JHXKEYF;
    }

    public void setJHXKEYF(String JHXKEYF) {
        this.JHXKEYF = JHXKEYF;
    }

    public String getJHXKEYG() {
        return JHXKEYG;
    }

    public void setJHXKEYG(String JHXKEYG) {
        this.JHXKEYG = JHXKEYG;
    }

    String A01001 = "";

    public String getA01001() {
        return A01001;
    }

    public void setA01001(String a01001) {
        this.A01001 = a01001;
    }

    String A01002 = "";

    public String getA01002() {
        return A01002;
    }

    /**
     * A01002Text is declared next to A01002, but in the parcel it comes after A01SPZT, together
     * with A01004Text and A01005Text.
     */
    String A01002Text = "";

    public String getA01002Text() {
        return A01002Text;
    }

    public void setA01002Text(String a01002Text) {
        A01002Text = a01002Text;
    }

    public void setA01002(String a01002) {
        this.A01002 = a01002;
    }

    String A01003 = "";

    public String getA01003() {
        return A01003;
    }

    public void setA01003(String a01003) {
        this.A01003 = a01003;
    }

    String A01004 = "";
    String A01004Text="";

    public String getA01004() {
        return A01004;
    }

    public void setA01004(String a01004) {
        this.A01004 = a01004;
    }

    public String getA01004Text() {
        return A01004Text;
    }

    public void setA01004Text(String a01004Text) {
        this.A01004Text = a01004Text;
    }

    String A01005 = "";
    String A01005Text = "";
    public String getA01005Text() {
        return A01005Text;
    }

    public void setA01005Text(String a01005Text) {
        A01005Text = a01005Text;
    }

    public String getA01005() {
        return A01005;
    }

    public void setA01005(String a01005) {
        this.A01005 = a01005;
    }

    String A01006 = "";

    public String getA01006() {
        return A01006;
    }

    public void setA01006(String a01006) {
        this.A01006 = a01006;
    }

    String A01007 = "";

    public String getA01007() {
        return A01007;
    }

    public void setA01007(String a01007) {
        this.A01007 = a01007;
    }

    String A01008 = "";

    public String getA01008() {
        return A01008;
    }

    public void setA01008(String a01008) {
        this.A01008 = a01008;
    }

    String A01009 = "";

    public String getA01009() {
        return A01009;
    }

    public void setA01009(String a01009) {
        this.A01009 = a01009;
    }

    String A01ZC = "";

    public String getA01ZC() {
        return A01ZC;
    }

    public void setA01ZC(String a01ZC) {
        this.A01ZC = a01ZC;
    }

    String A01011 = "";

    public String getA01011() {
        return A01011;
    }

    public void setA01011(String a01011) {
        this.A01011 = a01011;
    }

    String A01012 = "";

    public String getA01012() {
        return A01012;
    }

    public void setA01012(String a01012) {
        this.A01012 = a01012;
    }

    String A01013 = "";

    public String getA01013() {
        return A01013;
    }

    public void setA01013(String a01013) {
        this.A01013 = a01013;
    }

    String A01014 = "";

    public String getA01014() {
        return A01014;
    }

    public void setA01014(String a01014) {
        this.A01014 = a01014;
    }

    String A01FCJS = "";

    public String getA01FCJS() {
        return A01FCJS;
    }

    public void setA01FCJS(String a01FCJS) {
        this.A01FCJS = a01FCJS;
    }

    String A01SCKM = "";

    public String getA01SCKM() {
        return A01SCKM;
    }

    public void setA01SCKM(String a01SCKM) {
        this.A01SCKM = a01SCKM;
    }

    String A01SKJL = "";

    public String getA01SKJL() {
        return A01SKJL;
    }

    public void setA01SKJL(String a01SKJL) {
        this.A01SKJL = a01SKJL;
    }

    String A01BYYX = "";

    public String getA01BYYX() {
        return A01BYYX;
    }

    public void setA01BYYX(String a01BYYX) {
        this.A01BYYX = a01BYYX;
    }

    String A01SXZY = "";

    public String getA01SXZY() {
        return A01SXZY;
    }

    public void setA01SXZY(String a01SXZY) {
        this.A01SXZY = a01SXZY;
    }

    String A01CYZG = "";

    public String getA01CYZG() {
        return A01CYZG;
    }

    public void setA01CYZG(String a01CYZG) {
        this.A01CYZG = a01CYZG;
    }


    String A01SPZT = "";
    public String getA01SPZT() {
        return A01SPZT;
    }

    public void setA01SPZT(String a01SPZT) {
        A01SPZT = a01SPZT;
    }

    /**
     * dz is the last value written and read, so it has to stay last in both writeToParcel and
     * createFromParcel.
     */
    String dz="";

    public String getdz() {
        return dz;
    }

    public void setdz(String dz) {
        this.dz = dz;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 32 fields in order: JHXKEYA through JHXKEYG, then A01001 through A01SPZT, then
     * the three Text fields, then dz. A null field is written as a null marker and reads back as
     * null, not as "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.JHXKEYA);
        dest.writeString(this.JHXKEYB);
        dest.writeString(this.JHXKEYC);
        dest.writeString(this.JHXKEYD);
        dest.writeString(this.JHXKEYE);
        dest.writeString(this.JHXKEYF);
        dest.writeString(this.JHXKEYG);
        dest.writeString(this.A01001);
        dest.writeString(this.A01002);
        dest.writeString(this.A01003);
        dest.writeString(this.A01004);
        dest.writeString(this.A01005);
        dest.writeString(this.A01006);
        dest.writeString(this.A01007);
        dest.writeString(this.A01008);
        dest.writeString(this.A01009);
        dest.writeString(this.A01ZC);
        dest.writeString(this.A01011);
        dest.writeString(this.A01012);
        dest.writeString(this.A01013);
        dest.writeString(this.A01014);
        dest.writeString(this.A01FCJS);
        dest.writeString(this.A01SCKM);
        dest.writeString(this.A01SKJL);
        dest.writeString(this.A01BYYX);
        dest.writeString(this.A01SXZY);
        dest.writeString(this.A01CYZG);
        dest.writeString(this.A01SPZT);
        // These three are written at this point, out of declaration order, and createFromParcel
        // reads them back at the same position. If they were swapped in only one method,
        // A01002Text would receive the value meant for A01004Text.
        dest.writeString(this.A01002Text);
        dest.writeString(this.A01004Text);
        dest.writeString(this.A01005Text);
        dest.writeString(this.dz);
    }

    /**
     * Rebuilds an instance by reading the strings back in exactly the order writeToParcel wrote
     * them.
     */
    public static final Creator<JiaoShi> CREATOR = new Creator<JiaoShi>() {


        @Override
        public JiaoShi createFromParcel(Parcel source) {
            // The empty-string defaults set by the constructor are overwritten by every read that
            // follows. Whatever was written, including null, is what the rebuilt object holds.
            JiaoShi mbean = new JiaoShi();

            mbean.JHXKEYA = source.readString();
            mbean.JHXKEYB = source.readString();
            mbean.JHXKEYC = source.readString();
            mbean.JHXKEYD = source.readString();
            mbean.JHXKEYE = source.readString();
            mbean.JHXKEYF = source.readString();
            mbean.JHXKEYG = source.readString();
            mbean.A01001 = source.readString();
            mbean.A01002 = source.readString();
            mbean.A01003 = source.readString();
            mbean.A01004 = source.readString();
            mbean.A01005 = source.readString();
            mbean.A01006 = source.readString();
            mbean.A01007 = source.readString();
            mbean.A01008 = source.readString();
            mbean.A01009 = source.readString();
            mbean.A01ZC = source.readString();
            mbean.A01011=source.readString();
            mbean.A01012=source.readString();
            mbean.A01013=source.readString();
            mbean.A01014=source.readString();
            mbean.A01FCJS=source.readString();
            mbean.A01SCKM=source.readString();
            mbean.A01SKJL=source.readString();
            mbean.A01BYYX=source.readString();
            mbean.A01SXZY=source.readString();
            mbean.A01CYZG=source.readString();
            mbean.A01SPZT=source.readString();
            mbean.A01002Text=source.readString();
            mbean.A01004Text=source.readString();
            mbean.A01005Text=source.readString();
            mbean.dz=source.readString();

            return mbean;
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // expects.
        @Override
        public JiaoShi[] newArray(int size) {
            return new JiaoShi[size];
        }
    };
}
