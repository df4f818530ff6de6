/*
 * Describes one score entry read by Gson from the JSON keys ID, Name and Vaule. subjects and lv
 * are marked @Transient, so Gson skips them by default.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.IntRange
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ScoreDetails(
    @SerializedName("ID")
    val id: String = "",
    @SerializedName("Name")
    val name: String,
    @SerializedName("Vaule")
    val value: String,
    @Transient
    var subjects: String = "",
    @IntRange(from = 0, to = 5)
    @Transient
    var lv: Int = 0
)
