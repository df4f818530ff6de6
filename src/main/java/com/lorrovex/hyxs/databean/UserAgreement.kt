package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 类描述： 用户协议数据展示
 */
@Keep
data class UserAgreement (
    @SerializedName("Address") val address : String,
    @SerializedName("Title") val title : String,
    @SerializedName("Type") val type : String
)
