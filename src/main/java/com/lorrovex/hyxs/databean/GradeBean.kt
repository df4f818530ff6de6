package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A grade to filter by: its display name and its code ("" for all grades). */
@Keep
data class GradeBean(
    var grade: String = "",
    var code: String = "",
)
