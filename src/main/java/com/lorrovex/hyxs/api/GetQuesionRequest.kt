/*
 * Each call yields a GetQuesion.ashx descriptor naming enterprisekey, codeAllid, km and num.
 */
package com.lorrovex.hyxs.api

object GetQuesionRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetQuesion.ashx", arrayOf<String>("enterprisekey","codeAllid","km","num"))
}
