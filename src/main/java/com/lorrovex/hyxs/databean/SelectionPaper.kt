package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** Choices offered when filtering papers; its callers read only the courses' titles. */
@Keep
class SelectionPaper {
    /** A course to filter by. */
    @Keep
    data class CoursesBean(
        var title: String = "",
    )
}
