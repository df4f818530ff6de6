package com.lorrovex.hyxs.api

/**
 * `是否已实名认证`
 */
val IsRealAuthenticationRequest = {
    ApiRequestForOutdated("IsRealAuthentication.ashx","userKey")
}
