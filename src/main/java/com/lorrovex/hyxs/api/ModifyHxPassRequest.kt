package com.lorrovex.hyxs.api

/**
 * 修改环信密码
 */
val ModifyHxPassRequest = {
    ApiRequestForOutdated("ModifyHxPass.ashx",
        "userKey",
        "hxpass")
}
