package com.lorrovex.hyxs.api

/**
 * 删除通讯录.
 */
internal object ApiServiceAddressForOutdatedRemoveTelephone :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("RemoveTelephone.ashx", "relkey", "key") })
