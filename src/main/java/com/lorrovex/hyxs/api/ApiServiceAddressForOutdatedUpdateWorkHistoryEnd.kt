package com.lorrovex.hyxs.api

/**
 * 结束工作经历
 */
internal object ApiServiceAddressForOutdatedUpdateWorkHistoryEnd :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UpdateWorkHistoryEnd.ashx", "model", "relkey", "key", "end") })
