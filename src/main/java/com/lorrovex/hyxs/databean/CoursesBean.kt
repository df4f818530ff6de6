package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** How a subject's course is drawn: the subject, its icon and its colour (resource ids). */
@Keep
data class CoursesBean(
    val subject: SubjectBean,
    val icon: Int,
    val color: Int,
)
