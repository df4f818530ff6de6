/*
 * Holds one entry of today's trajectory as Gson maps it from JSON; every field, including datetime
 * and time, stays a raw string with no parsing here.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TodayTrajectory(
        @SerializedName("category")
        val category: String,
        @SerializedName("datetime")
        val datetime: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("positionType")
        val positionType: String,
        @SerializedName("time")
        val time: String,
)
