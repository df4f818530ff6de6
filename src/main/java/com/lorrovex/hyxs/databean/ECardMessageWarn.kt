/*
 * Holds one alert record that Gson reads from JSON. Coordinates stay as text. The record is
 * Parcelable, so it can be handed between Android components.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * "alertType": "osLowBattery",
 * "alertTypeText": "心跳包信息",
 * "time": "10:08:55"
 */
@Keep
@Parcelize
data class ECardMessageWarn(

    // 地址
    @SerializedName("address")
    val address: String,

    // 告警类型
    @SerializedName("alertType")
    val alertType: String,

    // 告警类型描述
    @SerializedName("alertTypeText")
    val alertTypeText: String,

    // 纬度
    @SerializedName("lat")
    val lat: String,

    // 经度
    @SerializedName("lon")
    val lon: String,

    // 时间
    @SerializedName("time")
    val time: String,
) : Parcelable {
    /**
     * Parses lat. Text that is not a number, such as "" or "abc", gives 0.0 rather than throwing.
     */
    val latDouble: Double
        get() = lat.toDoubleOrNull() ?: 0.0

    /**
     * Parses lon with the same 0.0 fallback as latDouble.
     */
    val lonDouble: Double
        get() = lon.toDoubleOrNull() ?: 0.0
}
