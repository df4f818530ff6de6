/*
 * Holds one bound account parsed by Gson; buildImageTitleBeanData fills the inherited icon with an
 * image URL built from teaKey, and the title with userId.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 类描述：用户绑定的账号信息
 */
@Keep
data class UserProfileBindInfo(
    @SerializedName("teaKey") val teaKey: String,
    @SerializedName("userId") var userId: String,
    @SerializedName("userKey") val userKey: String
) :ImageTitleBean(){
    override fun buildImageTitleBeanData() {
        super.icon = "https://images.example/DataImages/$teaKey.jpg"
        super.title = userId
    }
}
