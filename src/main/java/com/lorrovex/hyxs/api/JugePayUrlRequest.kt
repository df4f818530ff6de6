package com.lorrovex.hyxs.api

/**
 * 支付通道
 */
val JugePayUrlRequest = {
    ApiRequestForOutdated("JugePayUrl.ashx",
        "enterprise")
}
