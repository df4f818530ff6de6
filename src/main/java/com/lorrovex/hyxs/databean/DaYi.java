/*
 * Carries one record of twenty string fields through an Android Parcel, with a plain getter and
 * setter for each. The class declares no constructor, so the implicit public no-argument one is
 * used both by callers and by CREATOR. CREATOR builds an empty instance and then assigns each
 * field directly from the parcel, bypassing the setters. writeToParcel and createFromParcel are a
 * matched pair: values go out and come back in field-declaration order, with no tags or lengths.
 * Because of this, the two lists must always change together.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DaYi implements Parcelable {
    /**
     * All twenty fields default to "", so getters on a new object return empty strings rather than
     * null. Setters and parcel reads can still store null. enterpriseKey and EnterpriseName are
     * separate fields that differ only in the case of their first letter.
     */
    String QuestionKey = "",QuestionStuKey= "",QuestionStuName= "",
            QuestionTitle= "",QuestionContent= "",QuestionSee= "",
            QuestionAsk= "",QuestionTime= "",QuestionTag= "",
            enterpriseKey= "",TeaOrStu= "",QuestionVersion= "",
            QuestionGrade= "",QuestionSubject= "",QuestionZ= "",
            QuestionJ= "",QuestionT= "",QuestionImage= "",
            QuestionImageSL= "",EnterpriseName= "";

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getQuestionAsk() {
        return QuestionAsk;
    }

    public void setQuestionAsk(String questionAsk) {
        QuestionAsk = questionAsk;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public String getQuestionGrade() {
        return QuestionGrade;
    }

    public void setQuestionGrade(String questionGrade) {
        QuestionGrade = questionGrade;
    }

    public String getQuestionImage() {
        return QuestionImage;
    }

    public void setQuestionImage(String questionImage) {
        QuestionImage = questionImage;
    }

    public String getQuestionImageSL() {
        return QuestionImageSL;
    }

    public void setQuestionImageSL(String questionImageSL) {
        QuestionImageSL = questionImageSL;
    }

    public String getQuestionJ() {
        return QuestionJ;
    }

    public void setQuestionJ(String questionJ) {
        QuestionJ = questionJ;
    }

    public String getQuestionKey() {
        return QuestionKey;
    }

    public void setQuestionKey(String questionKey) {
        QuestionKey = questionKey;
    }

    public String getQuestionSee() {
        return QuestionSee;
    }

    public void setQuestionSee(String questionSee) {
        QuestionSee = questionSee;
    }

    public String getQuestionStuKey() {
        return QuestionStuKey;
    }

    public void setQuestionStuKey(String questionStuKey) {
        QuestionStuKey = questionStuKey;
    }

    public String getQuestionStuName() {
        return QuestionStuName;
    }

    public void setQuestionStuName(String questionStuName) {
        QuestionStuName = questionStuName;
    }

    public String getQuestionSubject() {
        return QuestionSubject;
    }

    public void setQuestionSubject(String questionSubject) {
        QuestionSubject = questionSubject;
    }

    public String getQuestionT() {
        return QuestionT;
    }

    public void setQuestionT(String questionT) {
        QuestionT = questionT;
    }

    public String getQuestionTag() {
        return QuestionTag;
    }

    public void setQuestionTag(String questionTag) {
        QuestionTag = questionTag;
    }

    public String getQuestionTime() {
        return QuestionTime;
    }

    public void setQuestionTime(String questionTime) {
        QuestionTime = questionTime;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        QuestionTitle = questionTitle;
    }

    public String getQuestionVersion() {
        return QuestionVersion;
    }

    public void setQuestionVersion(String questionVersion) {
        QuestionVersion = questionVersion;
    }

    public String getQuestionZ() {
        return QuestionZ;
    }

    public void setQuestionZ(String questionZ) {
        QuestionZ = questionZ;
    }

    public String getTeaOrStu() {
        return TeaOrStu;
    }

    public void setTeaOrStu(String teaOrStu) {
        TeaOrStu = teaOrStu;
    }

    /**
     * Returns enterpriseKey with a lower-case e, not EnterpriseName.
     */
    public String getenterpriseKey() {
        return enterpriseKey;
    }

    public void setenterpriseKey(String enterpriseKey) {
        this.enterpriseKey = enterpriseKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes run in exact declaration order: the nine question fields through QuestionTag,
        // then enterpriseKey and TeaOrStu, then QuestionVersion through EnterpriseName.
        // createFromParcel reads them back one for one. Suppose one extra write were inserted
        // before QuestionTitle on this side only. QuestionTitle would then read the extra value,
        // QuestionContent would receive the title, and so on. EnterpriseName would end up holding
        // QuestionImageSL's value.
        dest.writeString(this.QuestionKey);
        dest.writeString(this.QuestionStuKey);
        dest.writeString(this.QuestionStuName);
        dest.writeString(this.QuestionTitle);
        dest.writeString(this.QuestionContent);
        dest.writeString(this.QuestionSee);
        dest.writeString(this.QuestionAsk);
        dest.writeString(this.QuestionTime);
        dest.writeString(this.QuestionTag);
        dest.writeString(this.enterpriseKey);
        dest.writeString(this.TeaOrStu);
        dest.writeString(this.QuestionVersion);
        dest.writeString(this.QuestionGrade);
        dest.writeString(this.QuestionSubject);
        dest.writeString(this.QuestionZ);
        dest.writeString(this.QuestionJ);
        dest.writeString(this.QuestionT);
        dest.writeString(this.QuestionImage);
        dest.writeString(this.QuestionImageSL);
        dest.writeString(this.EnterpriseName);
    }

    public static final Creator<DaYi> CREATOR = new Creator<DaYi>() {
        @Override
        public DaYi createFromParcel(Parcel source) {
            // Starting from the no-argument constructor means every field briefly holds "" before
            // the reads below replace it.
            DaYi entity=new DaYi();
            // There are twenty reads, one per write in writeToParcel and in the same order.
            // readString returns null wherever null was written.
            entity.QuestionKey=source.readString();
            entity.QuestionStuKey=source.readString();
            entity.QuestionStuName=source.readString();
            entity.QuestionTitle=source.readString();
            entity.QuestionContent=source.readString();
            entity.QuestionSee=source.readString();
            entity.QuestionAsk=source.readString();
            entity.QuestionTime=source.readString();
            entity.QuestionTag=source.readString();
            entity.enterpriseKey=source.readString();
            entity.TeaOrStu=source.readString();
            entity.QuestionVersion=source.readString();
            entity.QuestionGrade=source.readString();
            entity.QuestionSubject=source.readString();
            entity.QuestionZ=source.readString();
            entity.QuestionJ=source.readString();
            entity.QuestionT=source.readString();
            entity.QuestionImage=source.readString();
            entity.QuestionImageSL=source.readString();
            entity.EnterpriseName=source.readString();
            return entity;
        }

        @Override
        public DaYi[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel uses for typed array
            // reads.
            return new DaYi[size];
        }
    };
}
