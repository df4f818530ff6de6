/*
 * Groups four lists of Contents and makes them parcelable. writeToParcel writes the lists in the
 * order version, organization, subject, trim, and the protected Parcel constructor reads them back
 * in that same order through Contents.CREATOR.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class KeTangBean implements Parcelable {

    public KeTangBean() {
    }

    /**
     * Each list starts empty, not null, so a getter returns an empty list until a setter replaces
     * it.
     */
    List<Contents> version = new ArrayList<>();
    List<Contents> organization = new ArrayList<>();
    List<Contents> subject = new ArrayList<>();
    List<Contents> trim = new ArrayList<>();

    public List<Contents> getVersion() {
        return version;
    }

    public void setVersion(List<Contents> version) {
        this.version = version;
    }

    public List<Contents> getOrganization() {
        return organization;
    }

    public void setOrganization(List<Contents> organization) {
        this.organization = organization;
    }

    public List<Contents> getSubject() {
        return subject;
    }

    public void setSubject(List<Contents> subject) {
        this.subject = subject;
    }

    public List<Contents> getTrim() {
        return trim;
    }

    public void setTrim(List<Contents> trim) {
        this.trim = trim;
    }

    public static final Creator<KeTangBean> CREATOR = new Creator<KeTangBean>() {
        @Override
        public KeTangBean createFromParcel(Parcel in) {
            return new KeTangBean(in);
        }

        @Override
        public KeTangBean[] newArray(int size) {
            return new KeTangBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList then reads
        // that back as null rather than as an empty list.
        dest.writeTypedList(this.version);
        dest.writeTypedList(this.organization);
        dest.writeTypedList(this.subject);
        dest.writeTypedList(this.trim);
    }

    /**
     * The read order must match writeToParcel exactly. Each call consumes one list's length
     * followed by its elements.
     */
    protected KeTangBean(Parcel in) {
        this.version = in.createTypedArrayList(Contents.CREATOR);
        this.organization = in.createTypedArrayList(Contents.CREATOR);
        this.subject = in.createTypedArrayList(Contents.CREATOR);
        this.trim = in.createTypedArrayList(Contents.CREATOR);
    }

}
