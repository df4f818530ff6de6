/*
 * Holds one course-selection history record parsed by Gson from capitalized JSON keys.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Time stays raw text, and no date parsing happens here.
 */
@Keep
data class SelectCoursesHistory(
    @SerializedName("Content") val content: String,
    @SerializedName("Key") val key: String,
    @SerializedName("Time") val time: String,
    @SerializedName("Title") val title: String,
)
