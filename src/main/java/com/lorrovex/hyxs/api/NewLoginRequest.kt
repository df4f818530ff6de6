package com.lorrovex.hyxs.api

/**
 * New`登陆`
 */
val NewLoginRequest = {
    ApiRequestForOutdated("NewLogin.ashx",
            "username",
            "password",
            "type",
            "logIp",
            "logMobile",
            "logMobileMAC",
            "getuiId")
}
