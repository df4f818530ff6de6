/*
 * Describes an evaluation task, including its creator, its start and end text, and the
 * organisations it covers. Gson fills it from JSON, and @Parcelize generates the Parcelable code
 * so the whole task can travel in an Intent or Bundle.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * start, end and createdOn stay raw strings, and no parsing or ordering check happens here.
 */
@Keep
@Parcelize
data class TeacherEvalTask(
    @SerializedName("createdByImage")
    val createdByImage: String,
    @SerializedName("createdByKey")
    val createdByKey: String,
    @SerializedName("createdByName")
    val createdByName: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("orgs")
    val orgs: List<Org>,
    @SerializedName("start")
    val start: String,
    @SerializedName("title")
    val title: String
):Parcelable{
    @Keep
    @Parcelize
    data class Org(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    ):Parcelable
}
