/*
 * Holds one key, num and ans triple that Gson serializes under those same JSON names.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitTeacherEvalAppraisal(
    @SerializedName("key")
    val key: String,
    @SerializedName("num")
    val num: String,
    @SerializedName("ans")
    val ans: String,
)
