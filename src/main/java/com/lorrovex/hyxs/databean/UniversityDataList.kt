/*
 * Wraps a JSON response of UniversityData results: a flat mutable list, three DataList groups, a
 * count, a charge flag and a URL.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.api.DataList

/**
 * Only count and url are declared nullable. Count arrives as a string, so using it as a number
 * needs parsing.
 */
@Keep
data class UniversityDataList(@SerializedName("count")val count: String?,
                              @SerializedName("list")val list: MutableList<UniversityData>,
                              @SerializedName("first")val first: DataList<UniversityData>,
                              @SerializedName("second")val second: DataList<UniversityData>,
                              @SerializedName("three")val three: DataList<UniversityData>,
                              @SerializedName("IsCharge")val isCharge: Boolean,
                              @SerializedName("Url")val url: String?)
