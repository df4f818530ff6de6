/*
 * Carries one execution record (submitter, memo, images, time) decoded by Gson from JSON keys
 * matching the SerializedName values, and travels between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep spares the class from shrinking, since Gson fills it reflectively.
 */
@Parcelize
@Keep
data class StudentPunishmentExecute(
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("key")
    val key: String,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("submitter")
    val submitter: String,
    @SerializedName("submitterImage")
    val submitterImage: String,
    @SerializedName("submitterName")
    val submitterName: String,
    @SerializedName("time")
    val time: String
):Parcelable
