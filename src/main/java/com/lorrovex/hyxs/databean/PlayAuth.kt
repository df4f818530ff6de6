package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 播放鉴权类
 */
@Keep
data class PlayAuth(
    @SerializedName("min") val min: Int
)
