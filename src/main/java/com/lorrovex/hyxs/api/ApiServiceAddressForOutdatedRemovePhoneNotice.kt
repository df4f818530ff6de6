package com.lorrovex.hyxs.api

/**
 * 删除消息记录
 */
internal object ApiServiceAddressForOutdatedRemovePhoneNotice :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("RemovePhoneNotice.ashx", "key", "device") })
