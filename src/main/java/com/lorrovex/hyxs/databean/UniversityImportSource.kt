/*
 * Maps a JSON object with capitalized keys to one student's titled, dated record of achievement
 * entries, with every value held as a string.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityImportSource(
    @SerializedName("Achievement")
    val achievement: List<Achievement>,
    @SerializedName("DateTime")
    val dateTime: String,
    @SerializedName("StudentName")
    val studentName: String,
    @SerializedName("Title")
    val title: String
) {
    @Keep
    data class Achievement(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Value")
        val value: String
    )
}
