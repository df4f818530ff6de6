/*
 * Calling this object gives a GetPutQuesyionByKey.ashx descriptor whose one name is stukey.
 */
package com.lorrovex.hyxs.api

object GetPutQuesyionByKeyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPutQuesyionByKey.ashx", arrayOf<String>("stukey"))
}
