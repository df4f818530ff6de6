/*
 * Holds one payment history record that Gson fills from JSON. Most keys are capitalised and
 * row_number is snake case, so each property names its own key.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CallHistoryPayHistory(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("ImgSin")
    val imgSin: String?,
    @SerializedName("ImgUrl")
    val imgUrl: String?,
    @SerializedName("InsertDate")
    val insertDate: String,
    @SerializedName("Minutes")
    val minutes: Int,
    @SerializedName("OrderNo")
    val orderNo: String,
    @SerializedName("OtherPayOrderNo")
    val otherPayOrderNo: String,
    @SerializedName("RechargeKey")
    val rechargeKey: String,
    @SerializedName("Remark")
    val remark: String,
    @SerializedName("row_number")
    val rowNumber: Int,
    @SerializedName("Status")
    val status: String,
    @SerializedName("StatusName")
    val statusName: String,
    @SerializedName("StudentKey")
    val studentKey: String,
    @SerializedName("StudentName")
    val studentName: String,
    @SerializedName("Way")
    val way: String
)
