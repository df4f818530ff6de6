/*
 * Holds one package entry that Gson reads from JSON, with each property bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing this class, which Gson builds by reflection.
 */
@Keep
data class UniversityOrderPackage(
    @SerializedName("beginTime")
    val beginTime: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("money")
    val money: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("old")
    val old: Double,
    @SerializedName("state")
    val state: Boolean,
    @SerializedName("type")
    val type: String
)
