/*
 * Carries one appeal record decoded by Gson, each property read from the JSON key in its
 * SerializedName, and passes between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so any added property must
 * be a parcelable type; Keep spares the class from shrinking, as Gson fills it by reflection.
 */
@Parcelize
@Keep
data class StudentPunishmentAppeal(
    @SerializedName("appealer")
    val appealer: String,
    @SerializedName("appealerImage")
    val appealerImage: String,
    @SerializedName("appealerName")
    val appealerName: String,
    @SerializedName("appealerOrg")
    val appealerOrg: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("key")
    val key: String,
    @SerializedName("memo")
    val memo: String,
    @SerializedName("messageTotal")
    val messageTotal: String,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("stateText")
    val stateText: String,
    @SerializedName("telephone")
    val telephone: String,
    @SerializedName("time")
    val time: String
): Parcelable
