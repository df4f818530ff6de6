package com.lorrovex.hyxs.api

/**
 * New`注册`
 */
val NewRegistRequest = {
    ApiRequestForOutdated("NewRegist.ashx",
            "name",
            "username",
            "password",
            "answertype",
            "answer")
}
