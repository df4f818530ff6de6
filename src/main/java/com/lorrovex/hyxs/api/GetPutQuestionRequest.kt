/*
 * Each invoke pairs GetPutQuestion.ashx with the names keyword, index and size.
 */
package com.lorrovex.hyxs.api

object GetPutQuestionRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPutQuestion.ashx", arrayOf<String>("keyword","index","size"))
}
