/*
 * Gson-mapped id, name and value triple; @Keep stops shrinking from renaming the reflectively
 * parsed fields.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherStyle(
        @SerializedName("id")
        val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
)
