package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** One field of a data-table row: its id, name and value. */
@Keep
data class UnitFields(
    var id: String = "",
    var name: String = "",
    var value: String = "",
)
