/*
 * Gson model of one attendance record: date, time, device, in/out flag, result, images, and the
 * person's organization and portrait.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null Kotlin type, but Gson sets fields by reflection, so a missing JSON key
 * can still leave one null.
 */
@Keep
data class AttendanceRecord(

    @SerializedName("attdDate")
    val attdDate: String,
    @SerializedName("attdDeviceId")
    val attdDeviceId: String,
    @SerializedName("attdDeviceName")
    val attdDeviceName: String,
    @SerializedName("attdImageList")
    val attdImageList: List<String>,
    @SerializedName("attdInOut")
    val attdInOut: String,
    @SerializedName("attdKey")
    val attdKey: String,
    @SerializedName("attdResult")
    val attdResult: String,
    @SerializedName("attdTime")
    val attdTime: String,
    @SerializedName("dataKey")
    val dataKey: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("orgId")
    val orgId: String,
    @SerializedName("orgName")
    val orgName: String,
    @SerializedName("portrait")
    val portrait: String
)
