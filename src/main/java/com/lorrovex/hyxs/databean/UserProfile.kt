package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 类描述：用户的相关信息 个人账户
 */
@Keep
data class UserProfile (
    @SerializedName("enterpriseName") val enterpriseName : String,
    @SerializedName("image") val image : String,
    @SerializedName("key") val key : String,
    @SerializedName("name") val name : String,
    @SerializedName("orgId") val orgId : String,
    @SerializedName("orgName") val orgName : String,
    @SerializedName("type") val type : String,
    @SerializedName("users") val users : List<UserProfileBindInfo>
)
