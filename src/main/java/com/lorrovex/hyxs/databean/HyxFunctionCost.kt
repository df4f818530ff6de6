/*
 * Holds one cost record as Gson reads it from JSON, with each property bound to its exact JSON key
 * through @SerializedName.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HyxFunctionCost(
    @SerializedName("allow_update_time") val allowUpdateTime: String,
    @SerializedName("enterprise") val enterprise: String,
    @SerializedName("key") val key: String,
    @SerializedName("memo") val memo: String,
    @SerializedName("money") val money: Double,
    @SerializedName("month") val month: Int,
    @SerializedName("oldMoney") val oldMoney: Double,
    @SerializedName("time") val time: String,
    @SerializedName("type") val type: String,
    @SerializedName("typeText") val typeText: String
)
