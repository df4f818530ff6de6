package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @Describe 在线客服详情
 */
@Keep
data class OnlineServiceDetails(
    @SerializedName("content") val content: String,
    @SerializedName("image") val image: ArrayList<String>,
    @SerializedName("key") val key: String,
    @SerializedName("latestReplay") val latestReplay: LatestReplay,
    @SerializedName("parent") val parent: OsData,
    @SerializedName("reply") val reply: ArrayList<OnlineServiceDetailsReply>?,
    @SerializedName("state") val state: String,
    @SerializedName("stateText") val stateText: String,
    @SerializedName("time") val time: String,
    @SerializedName("userImage") val userImage: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("comment") val comment: OnlineServiceDetailsComment?,
)
