/*
 * Builds and posts the cloud-drive transfer notifications, always using the application context
 * held by MainApplication. createNotification registers the tag's channel on Android O and later,
 * then builds the notification, and returns null when no NotificationManager is available. show
 * posts straight under the tag's notificationId through buildNotification and does not register
 * the channel, so createNotification for the same tag is the path that creates it. Each
 * NotificationTag carries the id, the channel fields and the title, and CloudNotificationTags
 * holds the fixed tags for upload and download.
 */
package com.lorrovex.hyxs.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.lorrovex.hyxs.MainApplication
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.activity.LauncherActivity

//显示来自云盘上传下载相关的消息通知
object NotificationUtils {

    /**
     * Returns the notification without posting it, and returns null only when the
     * NotificationManager lookup fails.
     */
    fun createNotification(tag: NotificationTag, content: String): Notification? {
        return ensureChannelAndBuild(tag, content)
    }

    fun show(tag: NotificationTag, content: String) {
        getNotificationManager()?.notify(tag.notificationId, buildNotification(tag, content))
    }

    private fun ensureChannelAndBuild(tag: NotificationTag, content: String): Notification? {
        val notificationManager = getNotificationManager() ?: return null
        // Channels exist only from API 26. Calling createNotificationChannel again with the same
        // channelId does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(tag.channelId, tag.channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    description = tag.channelDescription
                    setSound(null, null)
                    enableLights(false)
                    lightColor = 0
                    vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
                    enableVibration(false)
                }
            )
        }
        return buildNotification(tag, content)
    }

    /**
     * Each build stamps the current time with setWhen. Repeated show calls with one tag therefore
     * replace the posted notification in place and refresh its time.
     */
    private fun buildNotification(tag: NotificationTag, content: String): Notification {
        val holder = MainApplication.contextHolder
        return NotificationCompat.Builder(holder.getContext(), tag.channelId)
            .apply {
                setSmallIcon(R.drawable.app_infomation_icon)
                setSound(null)
                setContentTitle(tag.title)
                setContentText(content)
                setWhen(System.currentTimeMillis())
                setPriority(NotificationCompat.PRIORITY_LOW)
                // Tapping the notification opens LauncherActivity on top of its parent stack. The
                // fixed request code with FLAG_UPDATE_CURRENT makes every build reuse and refresh
                // one PendingIntent, and from API 31 the mutability flag must be given explicitly.
                TaskStackBuilder.create(holder.getContext())
                    .addNextIntentWithParentStack(Intent(holder.getContext(), LauncherActivity::class.java))
                    .getPendingIntent(
                        1712,
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        }
                    )?.let { setContentIntent(it) }
            }
            .build()
    }

    /**
     * The safe cast yields null when the service is missing or of another type. show then posts
     * nothing, and createNotification returns null.
     */
    private fun getNotificationManager(): NotificationManager? {
        return MainApplication.contextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    @Keep
    data class NotificationTag(
        val notificationId: Int,
        val channelId: String,
        val channelName: String,
        val channelDescription: String,
        val title: String
    )

    object CloudNotificationTags {

        private val uploadTag = NotificationTag(
            notificationId = 5800,
            channelId = "com.lorrovex.hyx.cloud_drive_upload",
            channelName = "云盘上传",
            channelDescription = "",
            title = "校园云盘上传中"
        )

        val downloadTag = NotificationTag(
            notificationId = 5801,
            channelId = "com.lorrovex.hyx.cloud_drive_download",
            channelName = "云盘下载",
            channelDescription = "",
            title = "校园云盘下载中"
        )
    }
}
