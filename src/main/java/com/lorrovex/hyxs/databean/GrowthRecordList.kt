/*
 * Holds one growth record read from JSON: a date, memo and result as text, plus a list of image
 * strings.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, since its fields are matched to
 * JSON by name.
 */
@Keep
data class GrowthRecordList(@SerializedName("date")
                        val date: String,
                            @SerializedName("memo")
                        val memo: String,
                            @SerializedName("result")
                        val result: String,
                            @SerializedName("images")
                        val images: List<String>)
