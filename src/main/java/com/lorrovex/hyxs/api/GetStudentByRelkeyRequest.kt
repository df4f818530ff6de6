/*
 * Each invoke returns a GetStudentByRelkey.ashx descriptor whose only parameter name is relkey.
 */
package com.lorrovex.hyxs.api

object GetStudentByRelkeyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetStudentByRelkey.ashx", arrayOf<String>("relkey"))
}
