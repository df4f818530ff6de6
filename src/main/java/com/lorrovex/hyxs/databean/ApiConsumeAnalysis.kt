/*
 * Carries two ConsumeAnalysis lists from one response, read from the list and summary keys.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiConsumeAnalysis(
    @SerializedName("list") val list: List<ConsumeAnalysis>,
    @SerializedName("summary") val summary: List<ConsumeAnalysis>
)
