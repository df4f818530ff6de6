/*
 * Wraps a JSON array of HyxFunctionCost records together with one memo string.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HyxFunctionCostList(
    @SerializedName("list") val list: List<HyxFunctionCost>,
    @SerializedName("memo") val memo: String
)
