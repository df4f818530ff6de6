/*
 * Holds one supplementary entry on a student punishment record. Gson fills it from the named JSON
 * keys, and it is passed between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming the properties Gson sets by reflection; every
 * field, length included, is a String.
 */
@Keep
@Parcelize
data class StudentPunishmentSupplement(
    @SerializedName("content")
    val content: String,
    @SerializedName("files")
    val files: List<String>,
    @SerializedName("from")
    val from: String,
    @SerializedName("fromImage")
    val fromImage: String,
    @SerializedName("fromName")
    val fromName: String,
    @SerializedName("fromOrg")
    val fromOrg: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("pictrue")
    val pictrue: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("type")
    val type: String
) : Parcelable
