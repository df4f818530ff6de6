/*
 * Gson decodes this record from JSON, and all nine fields, including id and no, are Strings.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormDataOption(
    @SerializedName("desc") val desc: String,
    @SerializedName("flag") val flag: String,
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("key") val key: String,
    @SerializedName("no") val no: String,
    @SerializedName("type") val type: String,
    @SerializedName("typeText") val typeText: String,
    @SerializedName("yes") val yes: String,
)
