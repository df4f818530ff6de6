package com.lorrovex.hyxs.api

/**
 * `获取视频首页数据`
 */
val NewGetEnpVideoIndexRequest = {
    ApiRequestForOutdated("NewGetEnpVideoIndex.ashx",
            "relkey")
}
