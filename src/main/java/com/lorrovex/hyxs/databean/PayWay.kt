/*
 * Holds one payment option that Gson reads from fields named PayType, PayTypeName and so on, all
 * kept as strings. As an ImageTitleBean, it fills in its displayed title and icon from the payment
 * type name.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.helper.PayIconResolver

/**
 * 支付方式
 */
@Keep
data class PayWay(
    @SerializedName(value = "PayType") var payType: String,
    @SerializedName(value = "PayTypeName") var payTypeName: String,
    @SerializedName(value = "PayApi") var payApi: String,
    @SerializedName(value = "PayAction") var payAction: String,
    @SerializedName(value = "PayIsFee") var payIsFee: String,
    @SerializedName(value = "PayFee") var payFee: String,
    @SerializedName(value = "PayFeeName") var payFeeName: String,
    @SerializedName(value = "PayIsRate") var payIsRate: String,
    @SerializedName(value = "PayRate") var payRate: String,
    @SerializedName(value = "PayRateName") var payRateName: String,
) : ImageTitleBean() {
    /**
     * The icon is looked up by the display name, not by payType.
     */
    override fun buildImageTitleBeanData() {
        title = payTypeName
        icon = PayIconResolver.getPayIcon(payTypeName).icon
    }
}
