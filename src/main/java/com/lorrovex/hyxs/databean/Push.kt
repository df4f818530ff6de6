/*
 * A push message read from JSON by Gson. Every field is nullable, so a missing key reads as null.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Push(
    @SerializedName("content") val content: String?,
    @SerializedName("data") val data: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
)
