package com.lorrovex.hyxs.api

/**
 * `获取视频首页数据`
 */
val NewGetVideoIndexRequest = {
    ApiRequestForOutdated("NewGetVideoIndex.ashx")
}
