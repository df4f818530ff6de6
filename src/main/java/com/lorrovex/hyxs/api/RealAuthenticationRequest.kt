package com.lorrovex.hyxs.api

/**
 * `注册实名认证`
 */
val RealAuthenticationRequest = {
    ApiRequestForOutdated("RealAuthentication.ashx","userKey","name","id","face","back","live")
}
