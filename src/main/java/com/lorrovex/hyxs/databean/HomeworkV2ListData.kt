/*
 * Describes one homework entry in a list, parsed from JSON by Gson and made Parcelable so it can
 * be passed between Android components in an Intent or Bundle. Every field is a non-null String,
 * so callers must parse any numeric or yes/no meaning themselves.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeworkV2ListData(
    @SerializedName("complete")
    val complete: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("isAnswer")
    val isAnswer: String,
    @SerializedName("isCorrect")
    val isCorrect: String,
    @SerializedName("isimage")
    val isimage: String,
    @SerializedName("isvoice")
    val isvoice: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("levelText")
    val levelText: String,
    @SerializedName("no")
    val no: String,
    @SerializedName("org")
    val org: String,
    @SerializedName("publisher")
    val publisher: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("total")
    val total: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("yes")
    val yes: String
) : Parcelable
