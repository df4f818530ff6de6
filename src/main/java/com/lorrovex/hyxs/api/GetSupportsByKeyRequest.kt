package com.lorrovex.hyxs.api

/**
 * `声音回复列表`
 */
val GetSupportsByKeyRequest = {
    ApiRequestForOutdated("GetSupportsByKey.ashx",
            "type",
            "relkey",
            "key")
}
