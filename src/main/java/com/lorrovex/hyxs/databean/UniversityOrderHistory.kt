/*
 * Describes one past order read from JSON: a plan code and description, a validity window, a
 * price, a status code, and several fields that the inline notes mark as meaningless.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * money is the only numeric field; the dates and the state code stay raw strings, and nothing here
 * parses or compares them.
 */
@Keep
data class UniversityOrderHistory(
    @SerializedName("config")
    val config: String,//套餐识别码
    @SerializedName("configname")
    val configname: String,//套餐描述
    @SerializedName("end")
    val end: String,//截止日期
    @SerializedName("id")
    val id: String,//无意义
    @SerializedName("ip")
    val ip: String,//无意义
    @SerializedName("key")
    val key: String,//订单id
    @SerializedName("money")
    val money: Double,//价格
    @SerializedName("start")
    val start: String,//有效起始日期
    @SerializedName("state")
    val state: String,//订单状态码
    @SerializedName("statename")
    val statename: String,//无意义描述
    @SerializedName("time")
    val time: String,//开始日期
    @SerializedName("transaction_id")
    val transactionId: String,//无意义
    @SerializedName("user")
    val user: String//无意义
)
