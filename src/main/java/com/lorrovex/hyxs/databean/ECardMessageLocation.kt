/*
 * Holds a reported address and time with coordinates kept as text, and parses those coordinates on
 * request.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ECardMessageLocation(
    @SerializedName("address")
    val address: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lon")
    val lon: String,
    @SerializedName("time")
    val time: String
) {

    /**
     * Text that does not parse, such as "abc", gives 0.0 instead of throwing.
     */
    fun getLatDouble(): Double = lat.toDoubleOrNull() ?: .0

    fun getLonDouble(): Double = lon.toDoubleOrNull() ?: .0
}
