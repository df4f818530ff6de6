/*
 * Fetches this app's HMS push token. A null or blank token is dropped, and any other token is
 * passed with 0 to PushHelper.uploadPushToServer.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId

private suspend fun requestChannelPushId(context: Context){
    val token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM")?.takeUnless {
        it.isBlank()
    }
    if (token != null) {
        PushHelper.uploadPushToServer(0, token)
    }
}
