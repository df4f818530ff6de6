/*
 * Holds one row of a student list parsed from JSON, with each property bound to its key by
 * @SerializedName.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys are mostly capitalized, but rowNumber reads the snake_case row_number; count and rowNumber
 * are the only Int fields.
 */
@Keep
data class SVStudentList(
    @SerializedName("ClassId")
    val classId: String,
    @SerializedName("ClassName")
    val className: String,
    @SerializedName("Count")
    val count: Int,
    @SerializedName("IdCard")
    val idCard: String,
    @SerializedName("IdImage")
    val idImage: String,
    @SerializedName("JHXKEYA")
    val jHXKEYA: String,
    @SerializedName("row_number")
    val rowNumber: Int,
    @SerializedName("StudentName")
    val studentName: String,
    @SerializedName("TeacherName")
    val teacherName: String,
    @SerializedName("Times")
    val times: String
)
