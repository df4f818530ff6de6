package com.lorrovex.hyxs.api

/**
 * `获取视频`
 */
val GetVideoRequest = {
    ApiRequestForOutdated("GetVideo.ashx",
            "grade",
            "version",
            "term",
            "subject",
            "index",
            "size")
}
