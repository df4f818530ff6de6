/*
 * One main-menu limit entry parsed by Gson from the id, limit, message and text keys. localIndex
 * has no @SerializedName and defaults to -1 when built in code.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainMenuLimit(
    @SerializedName("id")
    val id: String,
    @SerializedName("limit")
    val limit: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("text")
    val text: String,
    var localIndex: Int = -1
)
