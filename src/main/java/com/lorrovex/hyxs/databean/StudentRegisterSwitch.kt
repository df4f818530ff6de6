package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

//key			String		学生mkey
//school		String		学校mkey
//operatorKey	String		操作者mkey
//schoolName	String		学校名字
//operatorName	String		操作者名字
//resultText	String		（结果中文）
//time			String		(操作时间）

@Keep
data class StudentRegisterSwitch (
    @SerializedName(value = "key") val key: String,
    @SerializedName(value = "operatorKey") val operatorKey: String,
    @SerializedName(value = "operatorName") val operatorName: String,
    @SerializedName(value = "reason") val reason: String,
    @SerializedName(value = "result") val result: String,
    @SerializedName(value = "resultText") val resultText: String,
    @SerializedName(value = "school") val school: String,
    @SerializedName(value = "schoolName") val schoolName: String,
    @SerializedName(value = "time") val time: String,
)
