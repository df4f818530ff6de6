package com.lorrovex.hyxs.api

/**
 * 获取违法分类
 */
val GetWFFLRequest = {
    ApiRequestForOutdated("GetWFFL.ashx",
        "enterprisekey"
        )
}
