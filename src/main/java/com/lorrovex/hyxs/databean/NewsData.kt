package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A page of news articles (school news, university news). */
@Keep
data class NewsData(
    var articles: MutableList<ArticlesBean> = mutableListOf(),
) {
    /** One news article. */
    @Keep
    data class ArticlesBean(
        var key: String = "",
        var title: String = "",
        var planText: String = "",
        var writer: String = "",
        var time: String = "",
        var typeText: String = "",
        var url: String = "",
        var enterprise: String = "",
        var viewCount: String = "",
    )
}
