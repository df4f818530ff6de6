package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 绑定的单位信息
 */
@Keep
data class BindEnterpriseInfo(
    /**
     * 学校Key
     */
    @SerializedName("EnterpriseKey")
    val enterpriseKey: String,
    /**
     * 学校名称
     */
    @SerializedName("EnterpriseName")
    val enterpriseName: String,
    var entNamePY: String = "",
)
