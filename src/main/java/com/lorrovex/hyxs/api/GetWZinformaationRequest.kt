package com.lorrovex.hyxs.api

/**
 * 获取文章
 */
val GetWZinformaationRequest = {
    ApiRequestForOutdated("GetWZinformaation.ashx",
        "enterprisekey",
        "index",
        "size",
        "type")
}
