/*
 * Describes one conversation in the recent chats list as parsed by Gson: both parties' keys, names
 * and ids, plus the last message and its time. Only unRead is mutable, so the unread count can
 * change in place.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatGroup(
    @SerializedName("fromEasemobId") val fromEasemobId: String,
    @SerializedName("fromKey") val fromKey: String,
    @SerializedName("fromName") val fromName: String,
    @SerializedName("fromTeaKey") val fromTeaKey: String,
    @SerializedName("lastMessage") val lastMessage: String,
    @SerializedName("lastTime") val lastTime: String,
    @SerializedName("toEasemobId") val toEasemobId: String,
    @SerializedName("toKey") val toKey: String,
    @SerializedName("toName") val toName: String,
    @SerializedName("toTeaKey") val toTeaKey: String,
    @SerializedName("unRead") var unRead: Int
)
