package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A comment on a class-circle dynamic. */
@Keep
data class DynamicComment(
    var comment: String = "",
    var userInfo: String = "",
    var time: String = "",
    var guid: String = "",
    var userGuid: String = "",
)
