package com.lorrovex.hyxs.api

/**
 * `删除动态`
 */
val RemoveDynamicRequest = {
    ApiRequestForOutdated("RemoveDynamic.ashx",
            "model",
            "relkey",
            "key")
}
