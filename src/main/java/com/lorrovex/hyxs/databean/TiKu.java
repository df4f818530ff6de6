/*
 * Parcelable question record exposing getters for every field, and setters only for the answer
 * options and the two client-side markers. writeToParcel and the Parcel constructor must write and
 * read the same fields in the same order: three strings, the typed TMAnswer list, seven strings,
 * then the two ints. CREATOR rebuilds instances through that constructor.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @brief 题库题目 (the older question bean; written from its callers FunTiKuFragment and
 * FunTiKuComplete: the question's fields as the answer lists them, plus xisTrue, whether it was
 * answered right (1) or not (0), and xIndex, its place in the set)
 */
public class TiKu implements Parcelable {

    /**
     * Fields are package-private and most have no setter, so only same-package code or reflection
     * can fill them.
     */
    String Allkey;
    String isAnswer;
    String SubjectImage;
    ArrayList<TMAnswer> TMAnswer;
    String TMAnswerCount;
    String TMTrueAnswerCount;
    String TMfenxi;
    String TMkey;
    String TMtitle;
    String TMtrueAnswer;
    String TMtype;
    /**
     * Both markers are 0 on a fresh instance, so an unmarked question reads as answered wrong at
     * index 0 until setXisTrue and setXIndex run.
     */
    int xisTrue;
    int xIndex;

    public TiKu() {
    }

    public String getAllkey() {
        return Allkey;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public String getSubjectImage() {
        return SubjectImage;
    }

    public ArrayList<TMAnswer> getTMAnswer() {
        return TMAnswer;
    }

    public void setTMAnswer(ArrayList<TMAnswer> TMAnswer) {
        this.TMAnswer = TMAnswer;
    }

    public String getTMAnswerCount() {
        return TMAnswerCount;
    }

    public String getTMTrueAnswerCount() {
        return TMTrueAnswerCount;
    }

    public String getTMfenxi() {
        return TMfenxi;
    }

    public String getTMkey() {
        return TMkey;
    }

    public String getTMtitle() {
        return TMtitle;
    }

    public String getTMtrueAnswer() {
        return TMtrueAnswer;
    }

    public String getTMtype() {
        return TMtype;
    }

    public int getXisTrue() {
        return xisTrue;
    }

    public void setXisTrue(int xisTrue) {
        this.xisTrue = xisTrue;
    }

    public int getXIndex() {
        return xIndex;
    }

    public void setXIndex(int xIndex) {
        this.xIndex = xIndex;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Allkey);
        dest.writeString(this.isAnswer);
        dest.writeString(this.SubjectImage);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // question without options comes back null, not as an empty list.
        dest.writeTypedList(this.TMAnswer);
        dest.writeString(this.TMAnswerCount);
        dest.writeString(this.TMTrueAnswerCount);
        dest.writeString(this.TMfenxi);
        dest.writeString(this.TMkey);
        dest.writeString(this.TMtitle);
        dest.writeString(this.TMtrueAnswer);
        dest.writeString(this.TMtype);
        dest.writeInt(this.xisTrue);
        dest.writeInt(this.xIndex);
    }

    /**
     * Reads in exactly the write order; a new field must go in the same position in both methods,
     * or every later value shifts into the wrong field.
     */
    protected TiKu(Parcel in) {
        this.Allkey = in.readString();
        this.isAnswer = in.readString();
        this.SubjectImage = in.readString();
        // Fully qualified because inside this class the field TMAnswer obscures the type of the
        // same name, so TMAnswer.CREATOR alone would resolve against the field.
        this.TMAnswer = in.createTypedArrayList(com.lorrovex.hyxs.databean.TMAnswer.CREATOR);
        this.TMAnswerCount = in.readString();
        this.TMTrueAnswerCount = in.readString();
        this.TMfenxi = in.readString();
        this.TMkey = in.readString();
        this.TMtitle = in.readString();
        this.TMtrueAnswer = in.readString();
        this.TMtype = in.readString();
        this.xisTrue = in.readInt();
        this.xIndex = in.readInt();
    }

    public static final Parcelable.Creator<TiKu> CREATOR = new Parcelable.Creator<TiKu>() {
        @Override
        public TiKu createFromParcel(Parcel source) {
            return new TiKu(source);
        }

        @Override
        public TiKu[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel array readers then
            // fill.
            return new TiKu[size];
        }
    };
}
