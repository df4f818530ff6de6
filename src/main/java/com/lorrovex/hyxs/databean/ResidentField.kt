/*
 * A Gson-mapped key/value pair. allowModify marks whether this value may be changed.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResidentField(
    @SerializedName("allowModify")
    val allowModify: Boolean,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
