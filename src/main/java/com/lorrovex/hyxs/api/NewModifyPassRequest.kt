package com.lorrovex.hyxs.api

/**
 * `修改密码`
 */
val NewModifyPassRequest = {
    ApiRequestForOutdated("NewModifyPass.ashx",
            "username",
            "answertype",
            "answer",
            "newpassword")
}
