/*
 * Holds one permit record that Gson maps from capitalised JSON keys. Every field, dates included,
 * is a String.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads all eight fields, so the record can be put in a Bundle.
 */
@Parcelize
data class EmployPermit(
    @SerializedName("Company")
    val company: String,

    @SerializedName("EndTime")
    val endTime: String,

    @SerializedName("Grade")
    val grade: String,

    @SerializedName("Memo")
    val memo: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("StartTime")
    val startTime: String,

    @SerializedName("StuKey")
    val stuKey: String,

    @SerializedName("WorkKey")
    val workKey: String
) : Parcelable
