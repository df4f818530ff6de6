/*
 * Pairs the universities list and the specialities list that Gson reads from one JSON query
 * result.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityQueryData(
    @SerializedName("universities")
    val universities: MutableList<UniversityData>,
    @SerializedName("specialities")
    val specialities: MutableList<UniversityQuerySubjectData>
)
