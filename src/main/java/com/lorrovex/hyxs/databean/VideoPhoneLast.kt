/*
 * Gson model of one latest video-phone record, where each JSON key maps through SerializedName to
 * a non-null string property.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this class, which Gson fills by reflection.
 */
@Keep
data class VideoPhoneLast(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("func")
    val func: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
)
