/*
 * Wraps the JSON fields array that Gson parses into FieldValue objects.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TableFieldValueList(
    @SerializedName("fields")
    val fields: List<FieldValue>
)
