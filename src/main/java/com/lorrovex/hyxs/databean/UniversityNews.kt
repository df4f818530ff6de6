/*
 * Holds one news item parsed by Gson, where each JSON key matches its property name and every
 * field, including time, url and image, is kept as a raw string.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityNews(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("university")
    val university: String,
    @SerializedName("universityText")
    val universityText: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("writer")
    val writer: String,
    @SerializedName("image")
    val image: String
)
