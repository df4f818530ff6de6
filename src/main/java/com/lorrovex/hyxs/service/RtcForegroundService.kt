/*
 * Foreground service that only posts a fixed "通话中" notification on its own channel and runs in the
 * foreground under it; it offers no binding and is not restarted if the system kills it.
 */
package com.lorrovex.hyxs.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lorrovex.hyxs.utils.NotificationUtils

/**
 * Keeps the app in the foreground while a call runs: RtcActivity starts it when the call connects
 * and stops it when the call ends.
 */
class RtcForegroundService : Service() {

    private val callTag = NotificationUtils.NotificationTag(
        notificationId = 5802,
        channelId = "com.lorrovex.hyx.rtc_call",
        channelName = "通话",
        channelDescription = "",
        title = "通话中"
    )

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If createNotification returns null, startForeground is not called.
        NotificationUtils.createNotification(callTag, "")?.let { startForeground(callTag.notificationId, it) }
        return START_NOT_STICKY
    }
}
