package com.lorrovex.hyxs.api

/**
 * 判断是否绑定微信
 */
val JugeWxBindRequest = {
    ApiRequestForOutdated("JugeWxBind.ashx",
        "userkey")
}
