/*
 * Gson-parsed push payload holding three string fields: latest, other and self.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatPushData(
    @SerializedName("latest") val latest: String,
    @SerializedName("other") val other: String,
    @SerializedName("self") val self: String
)
