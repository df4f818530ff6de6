package com.lorrovex.hyxs.api

/**
 * 更新密码
 */
val ModifyPassRequest = {
    ApiRequestForOutdated("ModifyPass.ashx",
        "username",
        "password",
        "newpassword")
}
