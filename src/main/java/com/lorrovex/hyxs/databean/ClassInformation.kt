/*
 * Gson decodes JSON into this: the nested introduce object plus total, kept as a string.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassInformation(
    @SerializedName("introduce")
    val introduce: ClassIntroduce,
    @SerializedName("total")
    val total: String
)
