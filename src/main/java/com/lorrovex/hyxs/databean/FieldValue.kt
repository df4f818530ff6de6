package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One field's id and value, with the group and name it shows under. */
@Keep
data class FieldValue(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("group")
    val group: String? = null,
    @SerializedName("name")
    val name: String? = null
)
