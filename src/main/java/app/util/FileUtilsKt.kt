/*
 * Helpers for uploading local files: computeMd5 hashes a file's bytes, and asRequestBody wraps a
 * file as an OkHttp body whose type, if none is given, comes from guessMediaType's extension
 * lookup.
 */
package app.util

import android.webkit.MimeTypeMap
import com.lorrovex.hyxs.helper.AppLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString.Companion.toByteString
import okio.source

/**
 * Returns the 16-byte MD5 as 32 hex or 24 base64 characters; any IOException, such as a missing
 * file, is logged and yields null.
 */
fun File.computeMd5(asHex: Boolean): String? {
    return try {
        val digest = DigestInputStream(FileInputStream(this), MessageDigest.getInstance("MD5")).use { dis ->
            val buffer = ByteArray(256 * 1024)
            // Reading the whole stream feeds every byte into the digest
            while (dis.read(buffer) > 0) continue
            dis.messageDigest.digest()
        }
        if (asHex) {
            digest.toByteString().hex()
        } else {
            digest.toByteString().base64()
        }
    } catch (e: IOException) {
        AppLog.error(e.toString())
        null
    }
}

/**
 * Example: "/data/a.png" gives "png" and then image/png, while an unrecognised extension yields
 * null.
 */
fun File.guessMediaType(): MediaType? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
    val mediaTypeStr = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    return mediaTypeStr?.toMediaTypeOrNull()
}

fun File.asRequestBody(type: MediaType? = null): RequestBody = object : RequestBody() {
    // Resolved once when the body is built, not on each contentType call.
    val mediaType = type ?: this@asRequestBody.guessMediaType()
    val file = this@asRequestBody

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    // Each call opens a fresh source, so the same body can be written more than once, such as on a
    // retry.
    override fun writeTo(sink: BufferedSink) {
        file.source().use { source -> sink.writeAll(source) }
    }
}
