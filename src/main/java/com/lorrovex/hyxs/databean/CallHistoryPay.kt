/*
 * Gson maps a payment reply's Key, OrderNo and URL fields here; URL lands in uRL.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallHistoryPay(
    @SerializedName("Key")
    val key: String,
    @SerializedName("OrderNo")
    val orderNo: String,
    @SerializedName("URL")
    val uRL: String
)
