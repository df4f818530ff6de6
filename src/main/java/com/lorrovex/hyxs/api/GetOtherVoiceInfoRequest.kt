/*
 * Each invoke returns a GetOtherVoiceInfo.ashx descriptor with the names relkey, index, size.
 */
package com.lorrovex.hyxs.api

object GetOtherVoiceInfoRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVoiceInfo.ashx", arrayOf<String>("relkey","index","size"))
}
