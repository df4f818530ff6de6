/*
 * Holds one chat message as parsed by Gson, with every field kept as a string, and lets it travel
 * between Android components as a Parcelable. The message list adapter reads itemType to pick a
 * row layout. isLocal decides whose avatar getImageUrl points at by comparing the sender key with
 * the stored current user.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.constants.ChatMessageType
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.helper.LocalKvStore

@Keep
data class ChatData(
    @SerializedName("content") val content: String,
    @SerializedName("date") val date: String,
    @SerializedName("fromKey") val fromKey: String,
    @SerializedName("fromName") val fromName: String,
    @SerializedName("key") val key: String,
    @SerializedName("length") val length: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("state") val state: String,
    @SerializedName("toKey") val toKey: String,
    @SerializedName("toName") val toName: String,
    @SerializedName("type") val type: String,
    @SerializedName("timestamp") val timestamp: String
) :Parcelable, MultiItemEntity{
    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them, and a null entry
     * becomes an empty string, so reordering either side swaps fields silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    /**
     * True when this user sent the message: fromKey equals the userKey of LocalKvStore's
     * nowStudent, which is read again on each access.
     */
    val isLocal get() = fromKey == LocalKvStore.instance.nowStudent.userKey

    override val itemType: Int get() {
        // Maps the wire type string to a ChatMessageType code, so "3" gives VIDEO.code, while any
        // other value, including an empty string, gives ERROR.code.
        return when(type) {
            "0" -> {
                ChatMessageType.TEXT.code
            }
            "1" -> {
                ChatMessageType.IMAGE.code
            }
            "2" -> {
                ChatMessageType.VOICE.code
            }
            "3" -> {
                ChatMessageType.VIDEO.code
            }
            "4" -> {
                ChatMessageType.FILE.code
            }
            "5" -> {
                ChatMessageType.LOCATION.code
            }
            else -> {
                ChatMessageType.ERROR.code
            }
        }
    }

    /**
     * Returns the other party's avatar: a local message uses toKey, any other uses fromKey, placed
     * in the same image path.
     */
    fun getImageUrl(): String{
        return if (isLocal) {
            "https://images.chat.example/DataImages/${toKey}.jpg"
        } else {
            "https://images.chat.example/DataImages/${fromKey}.jpg"
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(date)
        parcel.writeString(fromKey)
        parcel.writeString(fromName)
        parcel.writeString(key)
        parcel.writeString(length)
        parcel.writeString(picture)
        parcel.writeString(state)
        parcel.writeString(toKey)
        parcel.writeString(toName)
        parcel.writeString(type)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChatDataCreator : Parcelable.Creator<ChatData> {
        override fun createFromParcel(parcel: Parcel): ChatData {
            return ChatData(parcel)
        }

        override fun newArray(size: Int): Array<ChatData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ChatDataCreator = ChatDataCreator()
    }
}
