package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 消费限额详情
 */
@Keep
data class SpendingLimit(
    @SerializedName("createDate") val createDate: String,
    @SerializedName("data") val data: String,
    @SerializedName("enterprise") val enterprise: String,
    @SerializedName("key") val key: String,
    @SerializedName("latestDate") val latestDate: String,
    @SerializedName("limitType") val limitType: String,
    @SerializedName("limitTypeText") val limitTypeText: String,
    @SerializedName("limitValue") val limitValue: String
)
