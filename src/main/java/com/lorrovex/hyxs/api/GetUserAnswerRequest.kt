package com.lorrovex.hyxs.api

/**
 * 密码答案
 */
val GetUserAnswerRequest = {
    ApiRequestForOutdated("GetUserAnswer.ashx","userkey")
}
