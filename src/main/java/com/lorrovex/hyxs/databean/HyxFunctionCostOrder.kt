/*
 * Carries one order record decoded by Gson. Each field is a string except money, which is a
 * Double, and each is tied to its JSON key by @SerializedName.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * transaction_id is the only JSON key given a different Kotlin name, transactionId; every other
 * property keeps its key's spelling.
 */
@Keep
data class HyxFunctionCostOrder(
    @SerializedName("data") val data: String,
    @SerializedName("end") val end: String,
    @SerializedName("enterprise") val enterprise: String,
    @SerializedName("enterpriseName") val enterpriseName: String,
    @SerializedName("fee") val fee: String,
    @SerializedName("id") val id: String,
    @SerializedName("image") val image: String,
    @SerializedName("ip") val ip: String,
    @SerializedName("key") val key: String,
    @SerializedName("money") val money: Double,
    @SerializedName("name") val name: String,
    @SerializedName("org") val org: String,
    @SerializedName("orgName") val orgName: String,
    @SerializedName("start") val start: String,
    @SerializedName("state") val state: String,
    @SerializedName("time") val time: String,
    @SerializedName("transaction_id") val transactionId: String
)
