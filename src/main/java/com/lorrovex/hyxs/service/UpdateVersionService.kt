/*
 * Started service that downloads an apk into one fixed cache file and reports each stage as
 * Channel events. Its coroutine scope lives as long as the service and is cancelled in onDestroy,
 * and each start request stops only its own startId when its download ends.
 */
package com.lorrovex.hyxs.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.lorrovex.hyxs.api.apiDownloadRequest
import com.lorrovex.hyxs.databean.UpdateVersionDownloadInfo
import com.lorrovex.hyxs.helper.ApkFileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Downloads a new version's apk (written from its callers: UpdatePopup, NewVersionPopup,
 * UpVersionActivity) and reports on the Channel bus: "et_update_start", "et_update_progress"
 * (UpdateVersionDownloadInfo), "et_update_success" (the apk File), "et_update_fail" (a message).
 */
class UpdateVersionService : Service() {

    /**
     * The SupervisorJob keeps a failure in one child from cancelling the scope for others, and the
     * scope's coroutines run on the main thread by default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra gives an empty URL, which is still passed to the download.
        val url = intent?.getStringExtra(EXTRA_URL).orEmpty()
        // Every start writes to the same cache name "update.apk".
        val apk = ApkFileHelper.getCacheFile(this, "update.apk")
        var lastTime = System.currentTimeMillis()
        var lastRead = 0L
        scope.apiDownloadRequest(url, apk) {
            onStart { sendTag("et_update_start") }
            onProgress { progress, total, read, _ ->
                // Speed is bytes per second since the previous report.
                val now = System.currentTimeMillis()
                // Example: read rising from 100000 to 300000 bytes over 500 ms gives 200000 * 1000
                // / 500 = 400000 bytes per second; two reports in the same millisecond give -1.
                val speed = if (now > lastTime) (read - lastRead) * 1000 / (now - lastTime) else -1
                lastTime = now
                lastRead = read
                sendEvent(UpdateVersionDownloadInfo(progress, speed, read, total), "et_update_progress")
            }
            onFinish {
                sendEvent(it, "et_update_success")
                // stopSelf(startId) stops the service only when no later start request has
                // arrived, so an overlapping second download keeps it running.
                stopSelf(startId)
            }
            onFailed {
                sendEvent(it?.message ?: "下载失败", "et_update_fail")
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "extra_download_url"

        fun start(context: Context, downloadUrl: String) {
            context.startService(Intent(context, UpdateVersionService::class.java).putExtra(EXTRA_URL, downloadUrl))
        }
    }
}
