package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 专业介绍
 */
@Keep
data class Speciality(
    @SerializedName("certificate") val certificate: String,
    @SerializedName("code") val code: String,
    @SerializedName("competencies") val competencies: String,
    @SerializedName("compulsory") val compulsory: String,
    @SerializedName("develop") val develop: String,
    @SerializedName("elective") val elective: String,
    @SerializedName("employment") val employment: String,
    @SerializedName("introduction") val introduction: String,
    @SerializedName("key") val key: String,
    @SerializedName("knowledgeSkill") val knowledgeSkill: String,
    @SerializedName("objective") val objective: String,
    @SerializedName("prospects") val prospects: String,
    @SerializedName("salary") val salary: String,
    @SerializedName("time") val time: String,
    @SerializedName("trend") val trend: String
)
