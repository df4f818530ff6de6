package com.lorrovex.hyxs.api

/**
 * 修改昵称
 */
val ModifyNickRequest = {
    ApiRequestForOutdated("ModifyNick.ashx",
        "relkey",
        "username")
}
