/*
 * Gson-parsed item with icon, id and name, made Parcelable through @Parcelize so it can be passed
 * in Bundles.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StudyBean(
    @SerializedName(value = "icon") val icon: String,
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "name") val name: String
): Parcelable
