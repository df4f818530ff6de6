/*
 * Builds a content URI through the app's FileProvider authority, picks a MIME type from the file,
 * and starts an ACTION_VIEW with read permission granted to the receiving app.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import org.overviewproject.mime_types.MimeTypeDetector
import java.io.File

/** Hands a local file to an app that can view it, through the app's FileProvider. */
object FileOpener {
    fun openFile(file: File, context: Context) {
        val uri = FileProvider.getUriForFile(context, "com.lorrovex.hyxs.fileProvider", file)
        val type = runCatching { MimeTypeDetector().detectMimeType(file) }.getOrNull() ?: "*/*"
        context.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
