/*
 * Gson wrapper mapping the "speciality" JSON object to one Speciality value.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MajorData(
    @SerializedName("speciality")
    val speciality: Speciality
)
