/*
 * Each invoke builds a GetPwdAnswerType.ashx descriptor with an empty parameter-name array.
 */
package com.lorrovex.hyxs.api

object GetPwdAnswerTypeRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPwdAnswerType.ashx", arrayOf<String>())
}
