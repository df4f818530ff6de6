/*
 * Each call builds a GetPutAnswer.ashx descriptor whose names are questionkey, index, size.
 */
package com.lorrovex.hyxs.api

object GetPutAnswerRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPutAnswer.ashx", arrayOf<String>("questionkey","index","size"))
}
