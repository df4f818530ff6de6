/*
 * Wraps a JSON response that holds an EndTime string and a mutable list of package entries, which
 * is empty by default when built from Kotlin.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityOrderPackageApi(
    @SerializedName("EndTime")
    val endTime: String,
    @SerializedName("list")
    val list: MutableList<UniversityOrderPackage> = arrayListOf()
)
