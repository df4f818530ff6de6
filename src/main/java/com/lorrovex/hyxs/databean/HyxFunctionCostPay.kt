/*
 * Holds a payment reply decoded from JSON: an integer result code, a message, and two pay URL
 * strings, one keyed for app use.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HyxFunctionCostPay(
    @SerializedName("resultCode") val resultCode: Int,
    @SerializedName("resultMessage") val resultMessage: String,
    @SerializedName("resultPayUrl") val resultPayUrl: String,
    @SerializedName("resultPayUrlForApp") val resultPayUrlForApp: String
)
