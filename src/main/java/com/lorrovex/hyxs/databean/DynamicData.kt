/*
 * Holds one entry's text, author, creation time, counts, image URL, keys and three nested lists,
 * filled by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel writes the eight strings and three lists in declaration order, and the
 * Parcel constructor reads them back in that same order. Adding, removing or reordering a field
 * means changing both together.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.ext.readMutableList

@Keep
data class DynamicData(
    @SerializedName("commentCount")
    val commentCount: String,
    @SerializedName("commentList")
    val commentList: MutableList<DynamicComment> = mutableListOf(),
    @SerializedName("content")
    val content: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("goodCount")
    var goodCount: String,
    @SerializedName("goodList")
    val goodList: MutableList<DynamicComment> = mutableListOf(),
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("keyb")
    val keyb: String,
    @SerializedName("sourceList")
    val sourceList: List<DynamicSource> = mutableListOf(),
) : Parcelable {

    // Reads the fields in declaration order; missing strings become empty
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readMutableList<DynamicComment>(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readMutableList<DynamicComment>(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readMutableList<DynamicSource>()
    )

    /**
     * Gives a blank instance with empty strings and fresh empty lists, so a new object starts with
     * no null fields.
     */
    constructor() : this(
        "",
        mutableListOf(),
        "",
        "",
        "",
        "",
        mutableListOf(),
        "",
        "",
        "",
        mutableListOf()
    )

    /**
     * The order of writes must stay in step with the Parcel constructor, since a Parcel has no
     * field names and is read purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commentCount)
        parcel.writeList(commentList)
        parcel.writeString(content)
        parcel.writeString(createdBy)
        parcel.writeString(createdOn)
        parcel.writeString(goodCount)
        parcel.writeList(goodList)
        parcel.writeString(imgUrl)
        parcel.writeString(key)
        parcel.writeString(keyb)
        parcel.writeList(sourceList)
    }

    /**
     * Zero means the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR produces the static CREATOR field that the Parcelable framework
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DynamicData> {
        override fun createFromParcel(parcel: Parcel): DynamicData = DynamicData(parcel)

        override fun newArray(size: Int): Array<DynamicData?> = arrayOfNulls(size)
    }
}
