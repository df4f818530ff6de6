package com.lorrovex.hyxs.api

/**
 * `查询费用的详细`
 */
val QueryTuitionContentRequest = {
    ApiRequestForOutdated("NewQueryTuitionContent.ashx",
            "relkey")
}
