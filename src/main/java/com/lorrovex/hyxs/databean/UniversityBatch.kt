/*
 * Holds two Gson-filled lists of string labels, one for admission batches and one for plan
 * batches.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversityBatch(@SerializedName("admitBatch")val admitBatch: List<String>,
                           @SerializedName("planBatch")val planBatch: List<String>)
