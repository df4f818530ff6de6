/*
 * Describes one table field, read by Gson from JSON keys named like each property.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key leaves that property null.
 */
@Keep
data class TableField(
    @SerializedName("fieldEnums")
    val fieldEnums: List<CodeBS>,
    @SerializedName("fieldFlag")
    val fieldFlag: String,
    @SerializedName("fieldGroup")
    val fieldGroup: String,
    @SerializedName("fieldId")
    val fieldId: String,
    @SerializedName("fieldKey")
    val fieldKey: String,
    @SerializedName("fieldName")
    val fieldName: String,
    @SerializedName("fieldType")
    val fieldType: String,
    @SerializedName("tableId")
    val tableId: String,
)
