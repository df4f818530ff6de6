package com.lorrovex.hyxs.api

/**
 * 教师分彩
 */
val GetTeaFencaiRequest = {
    ApiRequestForOutdated("GetTeaFencai.ashx",
        "relkey",
        "index",
        "size")
}
