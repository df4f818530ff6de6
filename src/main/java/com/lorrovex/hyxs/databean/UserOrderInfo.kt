/*
 * Holds an order-status record that Gson parses from the serialized keys, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes the alert flag as one byte and
 * then the six strings, and the secondary constructor reads them back in that same order, so any
 * field change must be made in both.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserOrderInfo(
    @SerializedName("alert") val alert: Boolean,
    @SerializedName("alertText") val alertText: String,
    @SerializedName("days") val days: String,
    @SerializedName("last") val last: String,
    @SerializedName("serviceEvent") val serviceEvent: String,
    @SerializedName("serviceUrl") val serviceUrl: String,
    @SerializedName("menuName") val menuName: String,
) : Parcelable {
    /**
     * A zero byte reads back as false, and any null string becomes empty because every property is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (alert) 1 else 0)
        parcel.writeString(alertText)
        parcel.writeString(days)
        parcel.writeString(last)
        parcel.writeString(serviceEvent)
        parcel.writeString(serviceUrl)
        parcel.writeString(menuName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOrderInfo> {
        override fun createFromParcel(parcel: Parcel): UserOrderInfo {
            return UserOrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserOrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
