package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * # description
 *     生长发育数据类
 */
@Keep
data class GrowthData(
    @SerializedName("info") val info: List<GrowthInfo>,
    @SerializedName("main") val main: GrowthMain?
)
