/*
 * Encodes image data as Base64 text: the file overload reads the bytes and the Bitmap overload
 * compresses them, and both pass the bytes to the private byte overload. Any failure gives an
 * empty string.
 */
package com.lorrovex.hyxs.helper

import android.graphics.Bitmap
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmStatic

object ImageHelper {
    /** 图片转base64 */
    @JvmStatic
    fun getImageBase64(file: File?): String = try {
        // A null read gives "".
        FileIOUtils.readFile2BytesByStream(file)?.let { getImageBase64(it) } ?: ""
    } catch (e: Exception) {
        ""
    }

    /** 图片转base64 */
    fun getImageBase64(bitmap: Bitmap?): String = try {
        // The bitmap is re-encoded as JPEG at quality 90, so transparency and the source format
        // are not kept.
        ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 90)?.let { getImageBase64(it) } ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /** 图片转base64 */
    private fun getImageBase64(bytes: ByteArray): String = try {
        EncodeUtils.base64Encode(bytes).toString(StandardCharsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
