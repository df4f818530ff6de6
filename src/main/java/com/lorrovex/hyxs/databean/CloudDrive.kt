/*
 * Holds one cloud drive record parsed from JSON, each property mapped to its capitalized key;
 * times stay as raw strings and sizes as Double.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming members that reflective JSON mapping relies on.
 */
@Keep
data class CloudDrive(

    @field:SerializedName("CreateTime")
    val createTime: String,

    @field:SerializedName("CreateUser")
    val createUser: String,

    @field:SerializedName("EndTime")
    val endTime: String,

    @field:SerializedName("EnterpriseName")
    val enterpriseName: String,

    @field:SerializedName("EnterpriseNo")
    val enterpriseNo: String,

    @field:SerializedName("FileSize")
    val fileSize: Double,

    @field:SerializedName("Id")
    val id: String,

    @field:SerializedName("Size")
    val size: Double,

    @field:SerializedName("StartTime")
    val startTime: String
)
