/*
 * Device record with nullable string fields that can be passed through an Android Parcel, and
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VideophoneDeviceData(
    var key: String? = "",
    var name: String? = "",
    var id: String? = "",
    var isonline: String? = "",
    var stukey: String? = "",
    var stuname: String? = "",
    var stucard: String? = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them; a null read becomes an empty string
     * for the first six fields, while stucard keeps null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(isonline)
        parcel.writeString(stukey)
        parcel.writeString(stuname)
        parcel.writeString(stucard)
    }

    /**
     * The companion is named CREATOR so the platform can find the static CREATOR field when it
     * rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideophoneDeviceData> {
        override fun createFromParcel(parcel: Parcel): VideophoneDeviceData {
            return VideophoneDeviceData(parcel)
        }

        override fun newArray(size: Int): Array<VideophoneDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
