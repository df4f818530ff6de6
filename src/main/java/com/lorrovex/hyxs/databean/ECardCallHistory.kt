/*
 * A Gson-mapped record with no behaviour. direction stays a raw integer, while duration and time
 * are kept as strings without parsing.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ECardCallHistory(
    @SerializedName("direction")
    val direction: Int,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("time")
    val time: String
)
