/*
 * Holds one record as nineteen string fields, each defaulting to the empty string, with a getter
 * and setter per field, and lets the record be written to and rebuilt from an Android Parcel.
 * Unlike JiaoShi, the parcel order here is exactly the declaration order, from ID down to Remark.
 * The CREATOR builds an instance with the no-argument constructor and then assigns every field
 * from the parcel. Adding a field therefore needs three matching changes: the declaration, the
 * write in writeToParcel, and the read in createFromParcel, each at the same position.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class KeTangData implements Parcelable {

    public KeTangData() {
    }


    /**
     * The fields are package-private, so the nested CREATOR can assign them without setters. Each
     * starts as "", so getters return "" rather than null until a value is set.
     */
    String ID = "";
    String Sort = "";
    String School = "";
    String Grade = "";
    String Classs = "";
    String Version = "";
    String Term = "";
    String Teacher = "";
    String Subject = "";
    String Title = "";
    String Info = "";
    String Founder = "";
    String Time = "";
    String Views = "";
    String Portrait = "";
    String Image = "";
    String VideoURL = "";
    String Type = "";
    String Remark = "";

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String school) {
        School = school;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getClasss() {
        return Classs;
    }

    public void setClasss(String classs) {
        Classs = classs;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getFounder() {
        return Founder;
    }

    public void setFounder(String founder) {
        Founder = founder;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }

    public String getPortrait() {
        return Portrait;
    }

    public void setPortrait(String portrait) {
        Portrait = portrait;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen strings in declaration order, from ID to Remark. If Version were written
     * before Classs here, the reader would put the class value into Version. A null field is
     * stored as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.Sort);
        dest.writeString(this.School);
        dest.writeString(this.Grade);
        dest.writeString(this.Classs);
        dest.writeString(this.Version);
        dest.writeString(this.Term);
        dest.writeString(this.Teacher);
        dest.writeString(this.Subject);
        dest.writeString(this.Title);
        dest.writeString(this.Info);
        dest.writeString(this.Founder);
        dest.writeString(this.Time);
        dest.writeString(this.Views);
        dest.writeString(this.Portrait);
        dest.writeString(this.Image);
        dest.writeString(this.VideoURL);
        dest.writeString(this.Type);
        dest.writeString(this.Remark);
    }

    /**
     * Reads the nineteen strings in the same order writeToParcel wrote them. The values come back
     * by position only, so the two lists must stay aligned.
     */
    public static final Creator<KeTangData> CREATOR = new Creator<KeTangData>() {


        @Override
        public KeTangData createFromParcel(Parcel source) {
            // The constructor's "" defaults are all overwritten below, so a null that was written
            // comes back as null.
            KeTangData mbean = new KeTangData();

            mbean.ID = source.readString();
            mbean.Sort = source.readString();
            mbean.School = source.readString();
            mbean.Grade = source.readString();
            mbean.Classs = source.readString();
            mbean.Version = source.readString();
            mbean.Term = source.readString();
            mbean.Teacher = source.readString();
            mbean.Subject = source.readString();
            mbean.Title = source.readString();
            mbean.Info = source.readString();
            mbean.Founder = source.readString();
            mbean.Time = source.readString();
            mbean.Views = source.readString();
            mbean.Portrait = source.readString();
            mbean.Image = source.readString();
            mbean.VideoURL = source.readString();
            mbean.Type = source.readString();
            mbean.Remark = source.readString();

            return mbean;
        }

        // Returns an array of the given size with null slots, as the Parcelable contract requires.
        @Override
        public KeTangData[] newArray(int size) {
            return new KeTangData[size];
        }
    };
}
