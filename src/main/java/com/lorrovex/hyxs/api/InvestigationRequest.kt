package com.lorrovex.hyxs.api

/**
 * 问卷调查
 */
val InvestigationRequest = {
    ApiRequestForOutdated("Investigation.ashx",
        "enterprisekey")
}
