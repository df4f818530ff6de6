/*
 * Gson model of a ranking record whose JSON keys All, Data, Grade, IsMe, Name and Total map to
 * these properties. Data holds the ScoreDetails entries.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
data class ScoreRank(
    @SerializedName("All")
    val all: String = "",
    @SerializedName("Data")
    val data: MutableList<ScoreDetails> = mutableListOf(),
    @SerializedName("Grade")
    val grade: String = "",
    @SerializedName("IsMe")
    val isMe: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Total")
    val total: String = ""
)
