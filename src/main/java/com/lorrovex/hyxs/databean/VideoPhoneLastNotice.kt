/*
 * Gson wrapper that maps the latest array to VideoPhoneLast entries.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoPhoneLastNotice(
    @SerializedName("latest")
    val latest: List<VideoPhoneLast>
)
