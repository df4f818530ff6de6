/*
 * Holds one message's content and time as plain text taken from JSON.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ECardMessage(
    @SerializedName("content")
    val content: String,
    @SerializedName("time")
    val time: String
)
