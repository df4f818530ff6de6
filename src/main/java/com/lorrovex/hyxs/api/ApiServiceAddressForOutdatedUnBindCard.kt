package com.lorrovex.hyxs.api

/**
 * 解绑.
 */
internal object ApiServiceAddressForOutdatedUnBindCard : () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UnBindCard.ashx", "cardKey") })
