package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 在线电台item
 */
@Keep
data class OnlineRadio(
    @SerializedName("VoiceCommCount") val voiceCommCount: String,
    @SerializedName("VoiceCreateTime") val voiceCreateTime: String,
    @SerializedName("VoiceEnterprise") val voiceEnterprise: String,
    @SerializedName("VoiceImgUrl") val voiceImgUrl: String,
    @SerializedName("VoiceKey") val voiceKey: String,
    @SerializedName("VoiceListenCount") val voiceListenCount: String,
    @SerializedName("VoiceMemo") val voiceMemo: String,
    @SerializedName("VoiceSort") val voiceSort: String,
    @SerializedName("VoiceTitle") val voiceTitle: String,
)
