package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A group of profile fields (written from its callers). */
@Keep
data class FieldGroupList(
    var data: MutableList<Field> = mutableListOf(),
)
