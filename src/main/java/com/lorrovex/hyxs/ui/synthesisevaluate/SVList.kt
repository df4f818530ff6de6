/*
 * Gson-mapped list payload that pairs a field table with rows kept as untyped key-value maps.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SVList(
    @SerializedName("FieldTable") val fieldTable: List<SVFieldTable.Field>,
    @SerializedName("List") val list: List<Map<String, Any>>
)
