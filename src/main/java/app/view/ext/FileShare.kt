/*
 * Shares a local file through an ACTION_SEND chooser and returns whether the share activity was
 * started, showing a toast on each failure.
 */
package app.view.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.toast.showLong
import java.io.File
import org.overviewproject.mime_types.MimeTypeDetector

/**
 * The default MIME type comes from content detection, and it is null if detection throws.
 */
fun Context.shareFile(file: File, mimeType: String? = runCatching { MimeTypeDetector().detectMimeType(file) }.getOrNull()):Boolean {
    try {
        if (!file.exists()) {
            showLong("本地文件已被清理，请重新创建导出任务");
            return false
        }
        // Above API 23 a content URI from a fixed FileProvider authority is used, and older
        // devices get a file URI.
        val fileUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) FileProvider.getUriForFile(this, "com.lorrovex.hyxs.fileProvider", file)
         else Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_SEND)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, fileUri)

        // When the type is null, the intent carries no type or data, only the stream extra.
        if (mimeType != null) intent.setType(mimeType).setDataAndType(fileUri, mimeType)
        startActivity(intent)
        return true
    } catch (e: Exception) {
        e.printStackTrace()
        showLong("分享失败: ${e.message}")
        return false
    }
}
