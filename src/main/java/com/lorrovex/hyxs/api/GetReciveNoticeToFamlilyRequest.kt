/*
 * Each call creates a GetReciveNoticeToFamlily.ashx descriptor whose five names run model, relkey,
 * index, size, date.
 */
package com.lorrovex.hyxs.api

object GetReciveNoticeToFamlilyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetReciveNoticeToFamlily.ashx", arrayOf<String>("model","relkey","index","size","date"))
}
