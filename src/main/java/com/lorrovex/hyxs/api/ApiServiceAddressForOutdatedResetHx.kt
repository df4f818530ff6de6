package com.lorrovex.hyxs.api

/**
 * 修改环信账号.
 */
internal object ApiServiceAddressForOutdatedResetHx :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("ResetHx.ashx", "id", "name") })
