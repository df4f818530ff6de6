package com.lorrovex.hyxs.databean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 *<p>高考志愿查询用户设置</p>
 */
@Parcelize
data class UniversityUserSetting(
    @SerializedName("province")
    val province: String,
    @SerializedName("provinceText")
    val provinceText: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeText")
    val typeText: String,
    @SerializedName("user")
    val user: String,
    @SerializedName("rank")
    val rank: String
) : Parcelable {
    /** Whether the member package is in use, as the choice screen last found it. */
    @IgnoredOnParcel
    var beIn: Boolean = false
}
