/*
 * Carries a subject string and its flag across Android components as a Parcelable; the Parcel
 * constructor must read the two strings in the order writeToParcel writes them.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubjectBean(
    var subject: String,
    var flag: String
) : Parcelable {
    /**
     * Null reads become empty strings, keeping both properties non-null.
     */
    constructor(parcel: Parcel) : this(
        subject = parcel.readString() ?: "",
        flag = parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(flag)
    }

    companion object CREATOR : Parcelable.Creator<SubjectBean> {
        override fun createFromParcel(parcel: Parcel): SubjectBean {
            return SubjectBean(parcel)
        }

        override fun newArray(size: Int): Array<SubjectBean?> {
            return arrayOfNulls(size)
        }
    }
}
