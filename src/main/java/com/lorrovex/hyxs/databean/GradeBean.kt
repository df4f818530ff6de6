package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A grade to filter by: its display name and its flag ("" for all grades). */
@Keep
data class GradeBean(
    var grade: String = "",
    var flag: String = "",
)
