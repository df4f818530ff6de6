/*
 * Holds one step of a student punishment timeline. Gson fills it from the named JSON keys, and it
 * is passed between Android components as a Parcelable.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep protects these Gson-filled properties from shrinking.
 */
@Keep
@Parcelize
data class StudentPunishmentTimeline(@SerializedName("image") val image: String,
                                     @SerializedName("name") val name: String,
                                     @SerializedName("state") val state: String,
                                     @SerializedName("time") val time: String,
                                     @SerializedName("title") val title: String): Parcelable
