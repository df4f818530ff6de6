package com.lorrovex.hyxs.api

/**
 * `按关键词获取视频`
 */
val GetVideoByKeywordRequest = {
    ApiRequestForOutdated("GetVideoByKeyword.ashx",
            "keyword")
}
