/*
 * Holds one admission batch record that Gson parses from JSON, and every field, counts and scores
 * included, is a String, so callers must parse numbers themselves.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdmitBatchData(
    @SerializedName("batch") val batch: String,
    @SerializedName("highest") val highest: String,
    @SerializedName("highestDifference") val highestDifference: String,
    @SerializedName("key") val key: String,
    @SerializedName("lowest") val lowest: String,
    @SerializedName("lowestDifference") val lowestDifference: String,
    @SerializedName("planCount") val planCount: String,
    @SerializedName("province") val province: String,
    @SerializedName("provinceText") val provinceText: String,
    @SerializedName("submitCount") val submitCount: String,
    @SerializedName("submitPlanScale") val submitPlanScale: String,
    @SerializedName("time") val time: String,
    @SerializedName("type") val type: String,
    @SerializedName("typeText") val typeText: String,
    @SerializedName("university") val university: String,
    @SerializedName("year") val year: String,
    @SerializedName("provinceLine") val provinceLine: String,
    @SerializedName("lowrank") val lowrank: String,
    @SerializedName("highrank") val highrank: String,
)
