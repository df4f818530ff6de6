package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** The live-channel answer: its channels. */
@Keep
data class LiveChannel(
    var channels: MutableList<ChannelsBean> = mutableListOf(),
) {
    @Keep
    data class ChannelsBean(
        var id: String? = "",
        var name: String? = "",
        var image: String? = "",
    )
}
