/*
 * Gson-mapped result holding per-entry consume analysis items and summary items.
 */
package com.lorrovex.hyxs.api

import com.google.gson.annotations.SerializedName

data class ApiConsumeAnalysis(
    @SerializedName("list") val list: List<ConsumeAnalysis>,
    @SerializedName("summary") val summary: List<ConsumeAnalysis>
)
