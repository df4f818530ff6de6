package com.lorrovex.hyxs.api

/**
 * 客服电话
 */
val GetTelephoneRequest = {
    ApiRequestForOutdated("GetTelephone.ashx",
        "relkey")
}
