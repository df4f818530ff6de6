/*
 * Holds one leave-from-school record that Gson parses from JSON. Each @SerializedName ties a
 * property to its capitalized JSON key, or to "row_number" for rowNumber. @Keep keeps shrinking
 * tools from removing or renaming the class.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaveSchoolOut(
    @SerializedName("Key")
    val key: String,
    @SerializedName("LeaveTime")
    val leaveTime: String,
    @SerializedName("ParentPhone")
    val parentPhone: String,
    @SerializedName("Phone")
    val phone: String,
    @SerializedName("Remark")
    val remark: String,
    @SerializedName("row_number")
    val rowNumber: Int,
    @SerializedName("SignImage")
    val signImage: String,
    @SerializedName("ToTime")
    val toTime: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("TypeName")
    val typeName: String,
    @SerializedName("UserKey")
    val userKey: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("Weeks")
    val weeks: String
)
