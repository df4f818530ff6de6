/*
 * Each invoke pairs GetNoticeByKey.ashx with the parameter names model, relkey and key.
 */
package com.lorrovex.hyxs.api

object GetNoticeByKeyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetNoticeByKey.ashx", arrayOf<String>("model","relkey","key"))
}
