package com.lorrovex.hyxs.api

/**
 * `获取绑定数据`
 */
val NewGetBindDataRequest = {
    ApiRequestForOutdated("NewGetBindData.ashx",
            "enterprise",
            "orgid")
}
