/*
 * Holds one comment record that Gson fills from the JSON keys content, key, solve, star, time,
 * user, userImage and userName, all as nullable strings. It is Parcelable, so it can travel
 * through a Bundle or nested inside OsData. The Parcel constructor and writeToParcel must keep the
 * same field order, because a Parcel reads values back by position.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 1)
data class OnlineServiceDetailsComment(
    @SerializedName("content")
    val content: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("solve")
    val solve: String?,
    @SerializedName("star")
    val star: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String?
): Parcelable {
    /**
     * Reads the eight strings in exactly the order writeToParcel writes them, and a field written
     * as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(key)
        parcel.writeString(solve)
        parcel.writeString(star)
        parcel.writeString(time)
        parcel.writeString(user)
        parcel.writeString(userImage)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OnlineServiceDetailsComment> {
        override fun createFromParcel(parcel: Parcel): OnlineServiceDetailsComment {
            return OnlineServiceDetailsComment(parcel)
        }

        /**
         * Returns an array filled with nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<OnlineServiceDetailsComment?> {
            return arrayOfNulls(size)
        }
    }
}
