/*
 * Pairs a day label with a numeric total, filled by Gson from JSON.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsumeAnalysis(
    @SerializedName("day")
    var day: String,
    @SerializedName("total")
    val total: Double,
)
