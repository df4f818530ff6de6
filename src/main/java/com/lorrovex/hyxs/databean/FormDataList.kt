/*
 * One page of FormData records parsed by Gson, with total read as a String.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormDataList(
    @SerializedName("list") val list: List<FormData>,
    @SerializedName("total") val total: String
)
