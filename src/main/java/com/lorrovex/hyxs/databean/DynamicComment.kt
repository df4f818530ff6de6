package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A comment on a class-circle dynamic. */
@Keep
data class DynamicComment(
    var content: String = "",
    var createdBy: String = "",
    var time: String = "",
    var guid: String = "",
    var keyf: String = "",
)
