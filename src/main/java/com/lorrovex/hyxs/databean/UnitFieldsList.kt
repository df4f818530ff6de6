package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A data-table row: its fields. */
@Keep
data class UnitFieldsList(
    var fields: MutableList<UnitFields> = mutableListOf(),
)
