/*
 * Holds study comments and goods, which Gson maps by property name.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class ApiStudyComments(
    val comments: MutableList<StudyComments>,
    val goods: List<StudyGoods>
)
