package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//院校简介
@Keep
data class UniversityIntroductionData(
    @SerializedName("abroadIndex")
    val abroadIndex: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("admitBatch")
    val admitBatch: List<String>,
    @SerializedName("apratIntro")
    val apratIntro: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("categoryText")
    val categoryText: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("cityText")
    val cityText: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("createIndex")
    val createIndex: String,
    @SerializedName("createYear")
    val createYear: String,
    @SerializedName("doctorPoint")
    val doctorPoint: String,
    @SerializedName("environmentalLevel")
    val environmentalLevel: String,
    @SerializedName("foodIntro")
    val foodIntro: String,
    @SerializedName("images")
    val images: MutableList<String>, //图片
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("logo")
    val logo: String, //头像
    @SerializedName("masterIndex")
    val masterIndex: String,
    @SerializedName("masterPoint")
    val masterPoint: String,
    @SerializedName("name")
    val name: String, //学校名
    @SerializedName("numberOfBook")
    val numberOfBook: String,
    @SerializedName("numberOfPeople")
    val numberOfPeople: String,
    @SerializedName("planBatch")
    val planBatch: List<String>,
    @SerializedName("position")
    val position: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("provinceText")
    val provinceText: String,
    @SerializedName("pupilsRank")
    val pupilsRank: String,
    @SerializedName("rank")
    val rank: String,
    @SerializedName("regulations")
    val regulations: String,
    @SerializedName("scholarRank")
    val scholarRank: String,
    @SerializedName("tags")
    val tags: List<String>, //标签
    @SerializedName("tagsText")
    val tagsText: List<String>,
    @SerializedName("teacherRank")
    val teacherRank: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("workIndex")
    val workIndex: String,
    @SerializedName("workRank")
    val workRank: String
)
