/*
 * Each call yields a fresh descriptor for GetOfficeFunction.ashx taking just the relkey name.
 */
package com.lorrovex.hyxs.api

object GetOfficeFunctionRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOfficeFunction.ashx", arrayOf<String>("relkey"))
}
