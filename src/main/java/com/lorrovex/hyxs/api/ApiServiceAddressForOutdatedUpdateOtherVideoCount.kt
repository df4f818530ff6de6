/*
 * Supplies a new ApiRequestForOutdated for UpdateOtherVideoCount.ashx with the video key on each
 * call.
 */
package com.lorrovex.hyxs.api

internal object ApiServiceAddressForOutdatedUpdateOtherVideoCount :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UpdateOtherVideoCount.ashx", "video") })
