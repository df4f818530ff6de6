/*
 * Same eight-field shape as StudyComments: mutable strings that default to empty, which also gives
 * a no-argument constructor.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class StudyGoods (
    var key: String = "",
    var type: String = "",
    var name: String = "",
    var content: String = "",
    var time: String = "",
    var question: String = "",
    var test: String = "",
    var image: String = ""
)
