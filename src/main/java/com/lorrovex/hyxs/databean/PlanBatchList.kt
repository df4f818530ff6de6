/*
 * Pairs a list of PlanBatchData with a separate total count, read by Gson.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlanBatchList(
    @SerializedName(value = "plans") val plans: List<PlanBatchData>,
    @SerializedName(value = "total") val total: Int
)
