/*
 * Carries call-time totals that Gson reads from the JSON keys Balance, CallMinutes, MaxCall and
 * Minutes.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallHistoryDuration(
    @SerializedName("Balance")
    val balance: Int,
    @SerializedName("CallMinutes")
    val callMinutes: Int,
    @SerializedName("MaxCall")
    val maxCall: String,
    @SerializedName("Minutes")
    val minutes: Int
)
