/*
 * Wraps the top-level speciality list found under the JSON key specialities.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecialitiesDataList(
    @SerializedName("specialities") val specialitiesData: List<SpecialitiesData>
)
