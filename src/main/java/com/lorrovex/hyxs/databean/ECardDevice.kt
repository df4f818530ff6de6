/*
 * Holds one device record decoded from JSON by Gson, with each property bound to its key by
 * SerializedName, while Parcelize makes it Parcelable so the record and its nested battery status
 * can pass between Android components.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming the fields that Gson fills by reflection.
 */
@Keep
@Parcelize
data class ECardDevice(
    @SerializedName("battery")
    val battery: String,
    @SerializedName("batteryObj")
    val batteryObj: BatteryObj?,
    @SerializedName("card")
    val card: String,
    @SerializedName("connectTime")
    val connectTime: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("remindWhenClose")
    val remindWhenClose: String,
    @SerializedName("sim")
    val sim: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeText")
    val typeText: String
): Parcelable {
    /**
     * Every property has a default, so Kotlin adds a no-argument constructor that Gson uses, and
     * any key absent from the JSON keeps its default.
     */
    @Keep
    @Parcelize
    data class BatteryObj(
        @SerializedName("battery")
        val battery: String = "",
        @SerializedName("state")
        val state: String = "1",
        @SerializedName("stateText")
        val stateText: String = "未知",
        @SerializedName("time")
        val time: String = ""
    ): Parcelable
}
