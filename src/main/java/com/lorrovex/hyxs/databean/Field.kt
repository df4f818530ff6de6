package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** One profile field of a student: its id, name and value (written from its callers). */
@Keep
data class Field(
    var fieldId: String = "",
    var fieldName: String = "",
    var fieldValue: String? = "",
)
