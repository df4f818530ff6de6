package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * # description
 *     生长发育主要信息
 */
@Keep
data class GrowthMain(
    @SerializedName("list") val list: List<GrowthSummary>,
    @SerializedName("summary") val summary: List<GrowthSummary>,
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = ""
)
