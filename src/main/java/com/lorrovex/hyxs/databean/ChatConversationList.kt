package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 单聊列表数据解析
 */
@Keep
data class ChatConversationList(
    @SerializedName("otherUserID")
    val otherUserID: String,
    @SerializedName("selfUserID")
    val selfUserID: String,
    @SerializedName("otherTeaKey")
    val otherTeaKey: String,
    @SerializedName("selfTeaKey")
    val selfTeaKey: String,
    @SerializedName("messages")
    var messages: List<ChatData> = ArrayList(),
)
