/*
 * One person entry, used for both students and teachers; every value, ids and telephone included,
 * is a string.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ClassTeacher(
    @SerializedName("image")
    val image: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("position")
    val position: String,
    @SerializedName("positionId")
    val positionId: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("teacher")
    val teacher: String,
    @SerializedName("telephone")
    val telephone: String
): Parcelable
