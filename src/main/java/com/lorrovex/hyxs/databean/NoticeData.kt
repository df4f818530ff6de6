/*
 * The notice list answer, whose notices are Parcelable. Each notice's image beans implement
 * ImageGridView.GridItem, so the noticeImages list can feed the image grid without conversion. The
 * plain images string list is kept apart from it.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import kotlinx.parcelize.Parcelize

/** The notice list answer: its notices. */
@Keep
data class NoticeData(
    var notices: MutableList<NoticesBean> = mutableListOf(),
) {
    @Keep
    @Parcelize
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
        var images: List<String> = listOf(),
    ) : Parcelable {
        @Keep
        @Parcelize
        data class NoticeImagesBean(
            var url: String = "",
        ) : Parcelable, ImageGridView.GridItem {
            /**
             * One url serves as both the full image and the thumbnail, since no separate thumbnail
             * address is carried.
             */
            override fun getImage(): String = url
            /**
             * A blank url, whether empty or only whitespace, reports the cell as gone rather than
             * showing an empty image.
             */
            override fun getItemIsGone(): Boolean = url.isBlank()
            override fun getThumbnailImage(): String = url
        }
    }
}
