package com.lorrovex.hyxs.api

/**
 * 用户消费明细
 */
val GetUserConsumeDetailRequest = {
    ApiRequestForOutdated("GetUserConsumeDetail.ashx",
            "relkey",
            "index",
            "size")
}
