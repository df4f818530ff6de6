/*
 * Describes one package entry parsed by Gson. Here the JSON keys equal the property names.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallHistoryPayPackage(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("enterprise")
    val enterprise: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("oldAmount")
    val oldAmount: Double,
    @SerializedName("state")
    val state: Boolean,
    @SerializedName("time")
    val time: Int
)
