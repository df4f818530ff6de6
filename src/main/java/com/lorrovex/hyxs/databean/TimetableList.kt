/*
 * Models a timetable response as two separate Gson-parsed lists: lesson entries in list and period
 * times in time. Both nested types carry Week and What keys, but nothing here matches them up.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimetableList (
    @SerializedName("list")
    val list: List<Timetable>,
    @SerializedName("time")
    val time:List<Time>
){
    /**
     * Kotlin declares these non-null, but Gson fills fields by reflection, so a missing JSON key
     * can still leave null.
     */
    @Keep
    data class Timetable(
        @SerializedName("ClassId")
        val classId: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("ClassRoom")
        val classRoom: String,
        @SerializedName("SubjectId")
        val subjectId: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("TeacherKey")
        val teacherKey: String,
        @SerializedName("TeacherName")
        val teacherName: String,
        @SerializedName("Type")
        val type: String,
        @SerializedName("Week")
        val week: String,
        @SerializedName("What")
        val what: String
    )
    /**
     * Every field is nullable, and the begin and end times are var, so they can be reassigned
     * after parsing.
     */
    @Keep
   data class Time(
        @SerializedName("BeginTime")
        var beginTime: String?,
        @SerializedName("EndTime")
        var endTime: String?,
        @SerializedName("Week")
        val week: String?,
        @SerializedName("What")
        val what: String?
    )
}
