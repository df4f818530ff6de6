/*
 * Holds one online service record that Gson fills, with its text, images, state, latest reply,
 * rating comment, handling time, type and receiver. It is Parcelable so it can be passed between
 * components. The nested LatestReplay and OnlineServiceDetailsComment objects are written as
 * Parcelables and read back with their own class loaders. Only lastReply is var, so it can be
 * changed after parsing. The Parcel constructor and writeToParcel must list all fourteen fields in
 * the same order.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class OsData(
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: List<String>?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("latestReplay")
    val latestReplay: LatestReplay?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("stateText")
    val stateText: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("comment")
    val comment: OnlineServiceDetailsComment?,
    @SerializedName("dealTime")
    val dealTime: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("reciver")
    val reciver: String?,
    @SerializedName("lastReply")
    var lastReply: String?
):Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them: a string, a string list, a string,
     * LatestReplay, then more strings and the comment. Reading one slot out of order would shift
     * every field after it. createStringArrayList gives null when a null list was written, which
     * fits the nullable image.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readParcelable(LatestReplay::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OnlineServiceDetailsComment::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeStringList(image)
        parcel.writeString(key)
        // writeParcelable stores the class name ahead of the object so that readParcelable can
        // rebuild it with the given class loader, and a null value reads back as null.
        parcel.writeParcelable(latestReplay, flags)
        parcel.writeString(state)
        parcel.writeString(stateText)
        parcel.writeString(time)
        parcel.writeString(userImage)
        parcel.writeString(userName)
        parcel.writeParcelable(comment, flags)
        parcel.writeString(dealTime)
        parcel.writeString(type)
        parcel.writeString(reciver)
        // Because lastReply is var, whatever value it holds when this runs is the value that
        // reaches the other side.
        parcel.writeString(lastReply)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static field Android needs in order to rebuild OsData
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OsData> {
        override fun createFromParcel(parcel: Parcel): OsData {
            return OsData(parcel)
        }

        override fun newArray(size: Int): Array<OsData?> {
            return arrayOfNulls(size)
        }
    }
}
