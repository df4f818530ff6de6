/*
 * Holds one bank payment order as parsed from JSON by Gson, which matches each property to the key
 * in its SerializedName annotation. Coded states and the fee travel beside ready-made display
 * text, so screens can show them without mapping codes. Every value, money included, stays a
 * String. A Kotlin property can be renamed freely, but changing a key string breaks parsing.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 from renaming or removing this class and its fields, which Gson reads by
 * reflection in release builds. Gson skips Kotlin null checks, so a key missing from the JSON
 * leaves null in a non-null String.
 */
@Keep
data class BankOrderBean(

    /**
     * 卡片Key
     */
    @SerializedName("CardKey")
    val cardKey: String,
    @SerializedName("EntKey")
    val entKey: String,
    /**
     * 手续费
     */
    @SerializedName("FeeMoney")
    val feeMoney: String,
    @SerializedName("FeeMoneyText")
    val feeMoneyText: String,
    /**
     * 订单Key
     */
    @SerializedName("Key")
    val key: String,
    /**
     * 订单金额
     */
    @SerializedName("OrderAmount")
    val orderAmount: String,
    /**
     * 银行卡
     */
    @SerializedName("OrderBankCard")
    val orderBankCard: String,
    /**
     * 支付凭证
     */
    @SerializedName("OrderImage")
    val orderImage: String,
    /**
     * 订单号
     */
    @SerializedName("OrderNo")
    val orderNo: String,
    /**
     * 订单状态
     */
    @SerializedName("OrderPayState")
    val orderPayState: String,
    @SerializedName("OrderPayStateText")
    val orderPayStateText: String,
    /**
     * 同步状态
     */
    @SerializedName("OrderSyncState")
    val orderSyncState: String,
    @SerializedName("OrderSyncStateText")
    val orderSyncStateText: String,
    /**
     * 缴费时间
     */
    @SerializedName("OrderTime")
    val orderTime: String,

    @SerializedName("StudentImage")
    val studentImage: String,
    /**
     * 学生数据
     */
    @SerializedName("StudentKey")
    val studentKey: String,
    @SerializedName("StudentName")
    val studentName: String
)
