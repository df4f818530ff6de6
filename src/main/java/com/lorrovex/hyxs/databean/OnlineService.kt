package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 在线客服列表item
 */
@Keep
data class OnlineService(
    @SerializedName("list") val list: ArrayList<OsData>,
)
