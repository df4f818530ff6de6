package com.lorrovex.hyxs.api

/**
 * `声音`
 */
val GetSupportsRequest = {
    ApiRequestForOutdated("GetSupports.ashx",
            "type",
            "relkey",
            "org",
            "start",
            "end",
            "requestType",
            "user",
            "index",
            "size")
}
