/*
 * Wraps the channel list; each channel is Parcelable so it can travel in a Bundle, with nullable
 * fields that default to empty.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The live-channel answer: its channels. */
@Keep
data class LiveChannel(
    var channels: MutableList<ChannelsBean> = mutableListOf(),
) {
    @Keep
    @Parcelize
    data class ChannelsBean(
        var id: String? = "",
        var name: String? = "",
        var image: String? = "",
    ) : Parcelable
}
