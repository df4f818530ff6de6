/*
 * Supplies a new ApiRequestForOutdated for UpdateHandSet.ashx with userkey, type and id on each
 * call.
 */
package com.lorrovex.hyxs.api

internal object ApiServiceAddressForOutdatedUpdateHandSet :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UpdateHandSet.ashx", "userkey", "type", "id") })
