/*
 * A question item read from JSON by Gson. It holds counts, a price, a purchase state, teacher
 * details and video fields. @Parcelize generates the Parcelable code, so the object can be put in
 * a Bundle or Intent and rebuilt with the same values.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Question(
    /**
     * 评论数量
     */
    @SerializedName("commentCount")
    val commentCount: Int,
    /**
     * 问题类型
     */
    @SerializedName("courseType")
    val courseType: String,
    /**
     * 点赞数量
     */
    @SerializedName("goodCount")
    val goodCount: Int,
    /**
     * 问题插说
     */
    @SerializedName("image")
    val image: String,
    @SerializedName("isVideo")
    val isVideo: String,
    @SerializedName("key")
    val key: String,
    /**
     * 是否购买过
     */
    @SerializedName("orderState")
    val orderState: Int,
    /**
     * 问题价格
     */
    @SerializedName("price")
    val price: Double,
    @SerializedName("sort")
    val sort: Int,
    /**
     * 问题状态
     */
    @SerializedName("state")
    val state: Int,
    /**
     * 老师key
     */
    @SerializedName("teacherKey")
    val teacherKey: String,
    /**
     * 老师名字
     */
    @SerializedName("teacherName")
    val teacherName: String,
    @SerializedName("test")
    val test: String,
    /**
     * 问题标题
     */
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    /**
     * 视频链接
     */
    @SerializedName("video")
    val video: String,
    /**
     * 浏览数量
     */
    @SerializedName("viewCount")
    val viewCount: Int
) : Parcelable
