/*
 * Holds the decoded introduce object: plain text fields, a string list named images, and students
 * and teachers lists that both reuse ClassTeacher, so entries in both JSON lists share one field
 * set.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassIntroduce(
    @SerializedName("climate")
    val climate: String,
    @SerializedName("declaration")
    val declaration: String,
    @SerializedName("goal")
    val goal: String,
    @SerializedName("good")
    val good: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("intro")
    val intro: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("leaderImage")
    val leaderImage: String,
    @SerializedName("leaderName")
    val leaderName: String,
    @SerializedName("leaderTelephone")
    val leaderTelephone: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("motto")
    val motto: String,
    @SerializedName("org")
    val org: String,
    @SerializedName("students")
    val students: List<ClassTeacher>,
    @SerializedName("teachers")
    val teachers: List<ClassTeacher>,
    @SerializedName("treaty")
    val treaty: String
)
