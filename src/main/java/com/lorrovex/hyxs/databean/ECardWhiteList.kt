/*
 * One whitelist entry pairing a nickname with a number, mapped by Gson.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ECardWhiteList(

    // 昵称
    @SerializedName("disname")
    val disname: String,

    // 号码
    @SerializedName("number")
    val number: String
)
