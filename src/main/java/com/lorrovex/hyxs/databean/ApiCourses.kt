package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A page of courses, the data of the course list answer. */
@Keep
data class ApiCourses(
    var courses: MutableList<Courses> = mutableListOf(),
)
