/*
 * Carries one leave-school record that Gson reads from JSON, matching each capitalised key, plus
 * row_number, to a camel-case property.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Although the fields are non-null in Kotlin, Gson fills them by reflection, so a missing key can
 * leave null in a String field or 0 in rowNumber.
 */
@Keep
data class LeaveSchoolIn(
    @SerializedName("Dormitory")
    val dormitory: String,
    @SerializedName("Key")
    val key: String,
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
