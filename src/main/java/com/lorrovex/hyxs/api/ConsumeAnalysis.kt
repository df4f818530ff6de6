/*
 * Gson model pairing a day string with its total, read from the day and total JSON fields.
 */
package com.lorrovex.hyxs.api

import com.google.gson.annotations.SerializedName

data class ConsumeAnalysis(
    @SerializedName("day")
    var day: String,
    @SerializedName("total")
    val total: Double
)
