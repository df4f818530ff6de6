/*
 * Holds one summary item from JSON: a type, a title, and a value with its unit, all kept as text.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GrowthSummary (@SerializedName("type")
                          val type: String = "",
                          @SerializedName("title")
                          val title: String,
                          @SerializedName("value")
                          val value: String,
                          @SerializedName("unit")
                          val unit: String)
