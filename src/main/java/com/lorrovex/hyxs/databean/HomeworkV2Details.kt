/*
 * Holds one homework detail record read from JSON by Gson, each property bound to its JSON key
 * through @SerializedName. Most values are plain strings, while images and voices are string lists
 * and correctObj is an optional nested HomeworkChatCorrect.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HomeworkV2Details(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("correct")
    val correct: String,
    @SerializedName("images")
    val images: MutableList<String> = mutableListOf(),
    @SerializedName("key")
    val key: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("levelText")
    val levelText: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("voices")
    val voices: MutableList<String> = mutableListOf(),

    @SerializedName("correctObj")
    val correctObj: HomeworkChatCorrect?=null,


)
