/*
 * Unwraps the result object of a response into HomeworkV2Details.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiHomeworkV2Details(
    @SerializedName("result") val result: HomeworkV2Details
)
