package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * # description
 *     生长发育信息数据类
 */
@Keep
data class GrowthInfo(
    @SerializedName("list") val list: List<GrowthRecordList>,
    @SerializedName("summary") val summary: List<GrowthSummary>,
    @SerializedName("title") val title: String = "",
    @SerializedName("type") val type: String = ""
)
