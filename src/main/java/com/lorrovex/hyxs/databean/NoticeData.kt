package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** The notice list answer: its notices. */
@Keep
data class NoticeData(
    var notices: MutableList<NoticesBean> = mutableListOf(),
) {
    @Keep
    data class NoticesBean(
        var key: String = "",
        var title: String = "",
        var content: String = "",
        var time: String = "",
        var name: String = "",
        var headImage: String = "",
        var state: String = "",
        var signInfo: String = "",
        var signTime: String = "",
        var url: String = "",
        var noticeImages: MutableList<NoticeImagesBean> = mutableListOf(),
    ) {
        @Keep
        data class NoticeImagesBean(
            var url: String = "",
        )
    }
}
