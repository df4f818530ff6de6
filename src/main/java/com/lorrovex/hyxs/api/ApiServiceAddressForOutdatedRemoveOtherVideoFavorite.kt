package com.lorrovex.hyxs.api

/**
 * 删除视频收藏.
 */
internal object ApiServiceAddressForOutdatedRemoveOtherVideoFavorite :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("RemoveOtherVideoFavorite.ashx", "favkey") })
