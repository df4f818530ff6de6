package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A mini-app the school offers: its package version and url, and the login it opens with (written from its caller). */
@Keep
data class UniApp(
    var versionCode: Int = 0,
    var url: String = "",
    var password: String = "",
    var enterpriseNO: String = "",
    var orgName: String = "",
    var orgId: String = "",
)
