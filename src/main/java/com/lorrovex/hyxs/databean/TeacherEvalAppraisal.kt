/*
 * Holds one appraisal item as parsed by Gson, with flags and limits kept as strings. ans and num
 * are var so they can be changed after parsing, and two derived properties read the flags as
 * booleans.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TeacherEvalAppraisal(
    @SerializedName("ans")
    var ans: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("maxNum")
    val maxNum: String,
    @SerializedName("minNum")
    val minNum: String,
    @SerializedName("needAns")
    val needAns: String,
    @SerializedName("needAnsText")
    val needAnsText: String,
    @SerializedName("needNum")
    val needNum: String,
    @SerializedName("needNumText")
    val needNumText: String,
    @SerializedName("num")
    var num: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("task")
    val task: String,
    @SerializedName("title")
    val title: String
){
    /**
     * This is true only when needAns is exactly "1". Any other text, such as "0", "true" or "",
     * gives false.
     */
    val needAnsBoolean:Boolean
        get() = this.needAns=="1"
    /**
     * This applies the same exact "1" test to needNum.
     */
    val needNumBoolean:Boolean
        get() = this.needNum=="1"
}
