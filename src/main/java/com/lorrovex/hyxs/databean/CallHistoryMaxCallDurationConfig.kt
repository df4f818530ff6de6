/*
 * Gson fills this per-student setting from JSON; MaxCall arrives as an Int here, unlike the String
 * MaxCall in CallHistoryDuration.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallHistoryMaxCallDurationConfig(
    @SerializedName("Charge")
    val charge: String,
    @SerializedName("MaxCall")
    val maxCall: Int,
    @SerializedName("StudentKey")
    val studentKey: String,
    @SerializedName("StudentName")
    val studentName: String
)
