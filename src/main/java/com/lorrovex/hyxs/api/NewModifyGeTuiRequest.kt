package com.lorrovex.hyxs.api

/**
 * `修改个推ID`
 */
val NewModifyGeTuiRequest = {
    ApiRequestForOutdated("NewModifyGeTui.ashx",
            "relkey",
            "getuiId")
}
