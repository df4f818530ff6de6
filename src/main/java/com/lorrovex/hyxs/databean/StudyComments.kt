/*
 * Plain holder of eight mutable string fields, each defaulting to empty, so a no-argument
 * constructor also exists.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class StudyComments (
    var key: String = "",
    var type: String = "",
    var name: String = "",
    var content: String = "",
    var time: String = "",
    var question: String = "",
    var test: String = "",
    var image: String = ""
)
