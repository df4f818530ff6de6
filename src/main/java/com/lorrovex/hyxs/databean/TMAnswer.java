/*
 * Holds one answer option of a question, with every field a String, and carries it between
 * components through a Parcel. The no-argument constructor sets all seven fields to empty strings.
 * The Parcel constructor takes whatever was written, so a restored object can hold null where a
 * fresh one holds an empty string. writeToParcel and the Parcel constructor both use declaration
 * order, and that shared sequence must stay matched.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief 题目答案
 */
public class TMAnswer implements Parcelable {


    /**
     * The fields are package-private, so other classes in this package can read and write them
     * without the accessors. The correctness flag and the image count are kept as text, with no
     * conversion here.
     */
    String answerCode;//答案
    String answerIStrue;//是否为正确答案
    String answerTMkey;//题目key
    String answercontent; //答案内容
    String answerimage;//答案配图
    String answerimageSL; //答案配图数量
    String answerkey; //答案key

    public TMAnswer() {
        answerCode = "";
        answerIStrue = "";
        answerTMkey = "";
        answercontent = "";
        answerimage = "";
        answerimageSL = "";
        answerkey = "";
    }

    public String getanswerCode() {
        return answerCode;
    }

    public void setanswerCode(String answerCode) {
        this.answerCode = answerCode;
    }

    public String getanswerIStrue() {
        return answerIStrue;
    }

    public void setanswerIStrue(String answerIStrue) {
        this.answerIStrue = answerIStrue;
    }

    public String getanswerTMkey() {
        return answerTMkey;
    }

    public void setanswerTMkey(String answerTMkey) {
        this.answerTMkey = answerTMkey;
    }

    public String getanswercontent() {
        return answercontent;
    }

    public void setanswercontent(String answercontent) {
        this.answercontent = answercontent;
    }

    public String getanswerimage() {
        return answerimage;
    }

    public void setanswerimage(String answerimage) {
        this.answerimage = answerimage;
    }

    public String getanswerimageSL() {
        return answerimageSL;
    }

    public void setanswerimageSL(String answerimageSL) {
        this.answerimageSL = answerimageSL;
    }

    public String getanswerkey() {
        return answerkey;
    }

    public void setanswerkey(String answerkey) {
        this.answerkey = answerkey;
    }


    /**
     * Returns 0 because none of the seven fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order. The Parcel constructor below reads in the same order, and
        // any added field must go in at the same position in both.
        dest.writeString(this.answerCode);
        dest.writeString(this.answerIStrue);
        dest.writeString(this.answerTMkey);
        dest.writeString(this.answercontent);
        dest.writeString(this.answerimage);
        dest.writeString(this.answerimageSL);
        dest.writeString(this.answerkey);
    }

    protected TMAnswer(Parcel in) {
        this.answerCode = in.readString();
        this.answerIStrue = in.readString();
        this.answerTMkey = in.readString();
        this.answercontent = in.readString();
        this.answerimage = in.readString();
        this.answerimageSL = in.readString();
        this.answerkey = in.readString();
    }

    /**
     * Rebuilds an instance through the Parcel constructor; newArray returns a null-filled array of
     * the given size.
     */
    public static final Parcelable.Creator<TMAnswer> CREATOR = new Parcelable.Creator<TMAnswer>() {
        @Override
        public TMAnswer createFromParcel(Parcel source) {
            return new TMAnswer(source);
        }

        @Override
        public TMAnswer[] newArray(int size) {
            return new TMAnswer[size];
        }
    };
}
