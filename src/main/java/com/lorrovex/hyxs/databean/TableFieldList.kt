/*
 * Wraps the JSON fields array that Gson parses into TableField objects.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TableFieldList(
    @SerializedName("fields")
    val fields: List<TableField>
)
