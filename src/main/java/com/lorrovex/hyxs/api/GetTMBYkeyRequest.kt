package com.lorrovex.hyxs.api

/**
 * `根据题目获取详细解析`
 */
val GetTMBYkeyRequest = {
    ApiRequestForOutdated("GetTMBYkey.ashx",
        "relkey",
        "tmkey")
}
