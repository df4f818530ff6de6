package com.lorrovex.hyxs.api

/**
 * 设置视频收藏.
 */
internal object ApiServiceAddressForOutdatedSetOtherVideoFavorite :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("SetOtherVideoFavorite.ashx", "relkey", "video") })
