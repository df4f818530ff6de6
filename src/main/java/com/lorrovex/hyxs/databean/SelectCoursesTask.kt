/*
 * Describes one course-selection batch that Gson parses from JSON and that can be passed between
 * Android components as a Parcelable, with times and status kept as raw strings.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectCoursesTask(
    // 开始时间
    @SerializedName("BeginTime") val beginTime: String,
    // 创建时间
    @SerializedName("CreateTime") val createTime: String,
    // 结束时间
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("Remark") val remark: String,
    // 排序
    @SerializedName("row_number") val rowNumber: Int,
    // 状态
    @SerializedName("Status") val status: String,
    // 状态名
    @SerializedName("StatusName") val statusName: String,
    // 批次标识
    @SerializedName("TackKey") val tackKey: String,
    @SerializedName("TackName") val tackName: String,
    // 学生班级标识
    @SerializedName("TackObject") val tackObject: String,
    // 学生班级名称
    @SerializedName("TackObjectName") val tackObjectName: String,
) : Parcelable
