package com.lorrovex.hyxs.api

/**
 * 批阅历史
 */
val GetStudentWorkHistoryRequest = {
    ApiRequestForOutdated("GetStudentWorkHistory.ashx",
        "model",
        "relkey")
}
