/*
 * Holds credentials for joining a real-time communication channel. Gson fills it from JSON through
 * the serialized names, and it travels between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must agree on field order.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RtcAuthInfo(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("gslb")
    val gslb: String?,
    @SerializedName("nonce")
    val nonce: String?,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("token")
    val token: String?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("from")
    var from: String?="",
    @SerializedName("to")
    var to: String? ="",
):Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any reordering shifts values
     * into the wrong properties. from and to may come back null rather than their empty-string
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(channel)
        parcel.writeString(gslb)
        parcel.writeString(nonce)
        // timestamp is the only non-string field, so it is written with writeLong to match
        // readLong in the constructor.
        parcel.writeLong(timestamp)
        parcel.writeString(token)
        parcel.writeString(user)
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, and naming the companion
     * object CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<RtcAuthInfo> {
        override fun createFromParcel(parcel: Parcel): RtcAuthInfo {
            return RtcAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<RtcAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

}
