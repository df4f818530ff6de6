/*
 * Receives Huawei push callbacks. A new device token is sent to the server through PushHelper, and
 * incoming messages are only written to the push log.
 */
package com.lorrovex.hyxs.push

import com.blankj.utilcode.util.RomUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.PushHelper

class HuaweiService : HmsMessageService() {

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // The upload runs only on a Huawei ROM with a non-null, non-blank token. The first
        // argument 0 goes to PushHelper unchanged.
        if (RomUtils.isHuawei() && token != null && !token.isBlank()) {
            PushHelper.uploadPushToServer(0, token)
            LogHelper.pushLog("Huawei onNewToken: $token")
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        if (message == null) return
        // Any exception from reading the message fields is caught and logged instead of being
        // thrown out of the callback.
        try {
            if (message.data != null && message.data.isNotBlank()) {
                LogHelper.pushLog("Huawei Message data(透传): ${message.data}")
            }
            if (message.notification != null) {
                LogHelper.pushLog("Huawei Message Notification Body(通知栏): ${message.notification.body}")
            }
        } catch (e: Exception) {
            com.lorrovex.hyxs.helper.LogHelper.pushLog("PushData HuaweiService Exception: ${e.message}")
        }
    }

}
