/*
 * Supplies a new ApiRequestForOutdated for SubmitRequest.ashx with its four keys on each call.
 */
package com.lorrovex.hyxs.api

internal object ApiServiceAddressForOutdatedSubmitRequest :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("SubmitRequest.ashx", "model", "relkey", "flow", "key") })
