/*
 * Invoking returns a new descriptor for GetOrgUser.ashx listing relkey then orgid.
 */
package com.lorrovex.hyxs.api

object GetOrgUserRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOrgUser.ashx", arrayOf<String>("relkey","orgid"))
}
