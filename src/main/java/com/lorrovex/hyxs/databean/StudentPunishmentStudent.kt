/*
 * Carries one student entry, with its key and organisation, decoded by Gson and passed between
 * Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these five properties.
 */
@Parcelize
@Keep
data class StudentPunishmentStudent(
    @SerializedName("key")
    val key: String,
    @SerializedName("student")
    val student: String,
    @SerializedName("studentImage")
    val studentImage: String,
    @SerializedName("studentName")
    val studentName: String,
    @SerializedName("studentOrg")
    val studentOrg: String
):Parcelable
