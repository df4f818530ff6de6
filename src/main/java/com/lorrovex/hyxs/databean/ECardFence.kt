/*
 * Describes one geofence that Gson fills from JSON and Android passes between components as a
 * Parcelable. A fence holds coordinate points, a radius and time windows, with its shape kept as a
 * raw integer that FenceShape.fromId turns into a named value.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ECardFence(
    @SerializedName("fenceId")
    val fenceId: String,
    @SerializedName("fenceName")
    val fenceName: String,
    @SerializedName("fenceShape")
    val fenceShape: Int,
    @SerializedName("gps")
    val gps: List<Gp>,
    @SerializedName("key")
    val key: String,
    @SerializedName("radius")
    val radius: Int,
    @SerializedName("timeperiod")
    val timeperiod: List<Timeperiod>,
    @SerializedName("type")
    val type: Int,
) : Parcelable {

    /**
     * Latitude and longitude stay as the received text and are not parsed here.
     */
    @Parcelize
    @Keep
    data class Gp(
        @SerializedName("lat")
        val lat: String,
        @SerializedName("lon")
        val lon: String
    ) : Parcelable

    /**
     * These fields are var, so a window's times can be changed in place.
     */
    @Parcelize
    @Keep
    data class Timeperiod(
        @SerializedName("beginTime")
        var beginTime: String,
        @SerializedName("endTime")
        var endTime: String
    ) : Parcelable

    /**
     * Ids run from 0 to 2, so fromId(3) gives NONE.
     */
    enum class FenceDirection(val id: Int, val desc: String) {
        NONE(-1, ""),
        IN(  0, "进围栏"),
        OUT( 1, "出围栏"),
        IN_OUT(2,"进出围栏");
        companion object {
            // Unknown ids map to NONE
            fun fromId(id: Int): FenceDirection = entries.firstOrNull { it.id == id } ?: NONE
        }
    }

    /**
     * CIRCULAR starts at 1, so fromId(0) also gives NONE.
     */
    enum class FenceShape(val id: Int, val desc: String) {
        NONE(-1, ""),
        CIRCULAR(1, "圆形区域"),
        RECTANGLE(2, "矩形区域"),
        POLYGON(3, "多边形区域");
        companion object {
            // Unknown ids map to NONE
            fun fromId(id: Int): FenceShape = entries.firstOrNull { it.id == id } ?: NONE
        }
    }

}
