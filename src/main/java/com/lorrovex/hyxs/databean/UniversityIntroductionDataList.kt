/*
 * Wraps the single university object found under the JSON key university.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityIntroductionDataList(
    @SerializedName("university")
    val university: UniversityIntroductionData
)
