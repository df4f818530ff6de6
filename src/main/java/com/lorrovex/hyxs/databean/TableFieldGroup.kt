/*
 * Groups fields under a name, each with its own empty, mutable fieldData map.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
data class TableFieldGroup(
    val groupName: String,
    val fields: List<TableField>,
    val fieldData: MutableMap<String, String> = mutableMapOf()
)
