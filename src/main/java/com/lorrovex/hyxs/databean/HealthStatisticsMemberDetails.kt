/*
 * Holds one person's health statistics details as read from JSON by Gson, with each property bound
 * to the key named in its @SerializedName, covering screenshot addresses, contact details,
 * relation, contact and vaccination status, and the health status with its text description.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HealthStatisticsMemberDetails (
    @SerializedName("healthImage") val healthImage: String, //身体状况截图地址
    @SerializedName("image") val image: String, //头像截图地址
    @SerializedName("key") val key: String, //个人标识
    @SerializedName("memberImage") val memberImage: String,
    @SerializedName("name") val name: String, //姓名
    @SerializedName("relation") val relation: String, //关系
    @SerializedName("telephone") val telephone: String, //电话
    @SerializedName("touch") val touch: String, //接触状况
    @SerializedName("travelImage") val travelImage: String, //旅居史
    @SerializedName("touchImage") val touchImage: String, //接触状况截图
    @SerializedName("type") val type: String, //身体状况
    @SerializedName("typeText") val typeText: String, //身体状况文字描述
    @SerializedName("vaccines") val vaccines: String //疫苗接种
)
