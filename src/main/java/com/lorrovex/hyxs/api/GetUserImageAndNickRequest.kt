package com.lorrovex.hyxs.api

/**
 * 用户头像和昵称
 */
val GetUserImageAndNickRequest = {
    ApiRequestForOutdated("GetUserImageAndNick.ashx",
        "enterpriseKey",
        "userid")
}
