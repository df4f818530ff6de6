/*
 * Holds one subject key and name parsed by Gson, with both defaulting to empty strings.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScoreSubject(
    // 科目标识
    @SerializedName("SubjectKey") var subjectKey: String = "",
    // 科目名称
    @SerializedName("SubjectName") var subjectName: String = ""
)
