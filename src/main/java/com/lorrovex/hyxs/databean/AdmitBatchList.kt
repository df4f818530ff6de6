/*
 * Wraps the JSON admits array of AdmitBatchData records for Gson.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdmitBatchList(
    @SerializedName("admits") val admits: MutableList<AdmitBatchData>
)
