/*
 * Carries one plan entry that Gson reads from lower-case JSON keys. The count, fee and study year
 * arrive as strings, and subjectList is a list of strings. Entries are listed inside
 * PlanBatchList.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanBatchData(
    @SerializedName(value = "batch") val batch: String,
    @SerializedName(value = "code") val code: String,
    @SerializedName(value = "fee") val fee: String,
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "planCount") val planCount: String,
    @SerializedName(value = "speciality") val speciality: String,
    @SerializedName(value = "studyYear") val studyYear: String,
    @SerializedName(value = "subjectDesc") val subjectDesc: String,
    @SerializedName(value = "subjectList") val subjectList: List<String>
)
