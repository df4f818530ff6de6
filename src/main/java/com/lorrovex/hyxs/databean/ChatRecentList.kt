/*
 * Wraps the recent conversations, with the JSON key "groups" filling chatGroups.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRecentList(
    @SerializedName("groups") val chatGroups: List<ChatGroup>
)
