/*
 * Describes one student's water-card order as parsed from JSON by Gson, with amounts as Float and
 * times kept as raw strings. Gson fills fields by reflection without Kotlin's null checks, so a
 * missing key can still leave null in these non-null String fields.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchoolWaterCardHistory (
    @SerializedName("key")
    val key: String,
    @SerializedName("studentKey")
    val studentKey: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("orderAmount")
    val orderAmount: Float,
    @SerializedName("accid")
    val accid: String,
    @SerializedName("feeMoney")
    val feeMoney: Float,
    @SerializedName("actualMoney")
    val actualMoney: Float,
    @SerializedName("payTime")
    val payTime: String,
    @SerializedName("orderPayState")
    val orderPayState: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("accmoneyr")
    val accmoneyr: Float,
    @SerializedName("accmoneyg")
    val accmoneyg: Float,
    @SerializedName("savemoney")
    val savemoney: Float,
    @SerializedName("sDt")
    val sDt: String,
    @SerializedName("studentName")
    val studentName: String,
    @SerializedName("studentImage")
    val studentImage: String,
    @SerializedName("orderImage")
    val orderImage: String,
    @SerializedName("orderPayStateText")
    val orderPayStateText: String
)
