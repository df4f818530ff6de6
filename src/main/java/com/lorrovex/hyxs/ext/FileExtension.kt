/*
 * Sends a local file to another app with an ACTION_SEND intent and reports whether the intent was
 * started. A missing file or any thrown exception shows a toast and returns false.
 */
package com.lorrovex.hyxs.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.drake.tooltip.toast
import java.io.File
import org.overviewproject.mime_types.MimeTypeDetector

fun Context.shareFile(file: File, mimType: String? = runCatching {
    // Detects the MIME type from the file itself; null if detection fails
    MimeTypeDetector().detectMimeType(file)
}.getOrNull()): Boolean {
    try {
        if (!file.exists()) {
            toast("本地文件已被清理，请重新创建导出任务")
            return false
        }
        // Above API 23 the Uri comes from the FileProvider authority. getUriForFile throws if the
        // file is outside that provider's paths, which lands in the catch below. Older versions
        // use a plain file Uri.
        val fileUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(this, "com.lorrovex.hyxs.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        // NEW_TASK lets a non-Activity Context start the intent, and the read grant lets the
        // receiver open the content Uri.
        val intent = Intent(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, fileUri)
        // When no MIME type was detected, the intent is sent with neither type nor data set.
        if (mimType != null) {
            intent.type = mimType
            intent.setDataAndType(fileUri, mimType)
        }
        startActivity(intent)
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        toast("分享失败: ${e.message}")
    }
    return false
}
