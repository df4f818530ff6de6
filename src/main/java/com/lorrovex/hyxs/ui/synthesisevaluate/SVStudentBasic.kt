/*
 * Models the parsed JSON of one student's basic details as three lists: positions held, rewards
 * and student rows. Each JSON key maps to a property through @SerializedName, and @Keep stops
 * shrinking from stripping or renaming the classes that Gson fills by reflection.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SVStudentBasic(
    @SerializedName("Position")
    val position: List<Position>,
    @SerializedName("Reward")
    val reward: List<Reward>,
    @SerializedName("Student")
    val student: List<Student>
) {
    /**
     * Each entry repeats a Position key inside the outer Position list, mapped here to position
     * beside positionName.
     */
    @Keep
    data class Position(
        @SerializedName("AddTime")
        val addTime: String,
        @SerializedName("Position")
        val position: String,
        @SerializedName("PositionName")
        val positionName: String
    )

    @Keep
    data class Reward(
        @SerializedName("Department")
        val department: String,
        @SerializedName("Time")
        val time: String,
        @SerializedName("Type")
        val type: String,
        @SerializedName("TypeName")
        val typeName: String
    )

    /**
     * Address alone is nullable, but Gson does not enforce Kotlin non-null types, so a missing key
     * can still leave other fields null.
     */
    @Keep
    data class Student(
        @SerializedName("Address")
        val address: String?,
        @SerializedName("CardNo")
        val cardNo: String,
        @SerializedName("ClassId")
        val classId: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("IdCard")
        val idCard: String,
        @SerializedName("IdImage")
        val idImage: String,
        @SerializedName("JHXKEYA")
        val jHXKEYA: String,
        @SerializedName("Nation")
        val nation: String,
        @SerializedName("Politics")
        val politics: String,
        @SerializedName("Sex")
        val sex: String,
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("TeacherName")
        val teacherName: String
    )
}
