/*
 * Reads a whole file into memory and returns its contents as Base64 text. A null read result, or
 * an exception in either step, gives an empty string instead of an error.
 */
package com.lorrovex.hyxs.helper

import com.blankj.utilcode.util.EncodeUtils
import java.io.File
import java.nio.charset.StandardCharsets

object FileBase64Encoder {
    /**
     * 获取文件内容的Base64编码
     *
     * @param file 要编码的文件
     * @return 文件内容的Base64编码字符串，失败时返回空字符串
     */
    @JvmStatic
    fun encodeFileToBase64(file: File?): String {
        return try {
            val fileBytes = com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(file) ?: return ""
            encodeBytesToBase64(fileBytes)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 将字节数组编码为Base64字符串
     *
     * @param bytes 要编码的字节数组
     * @return Base64编码字符串，失败时返回空字符串
     */
    private fun encodeBytesToBase64(bytes: ByteArray): String {
        return try {
            val base64Bytes = EncodeUtils.base64Encode(bytes)
            // Base64 output is plain ASCII, so reading its bytes as UTF-8 gives the same
            // characters.
            String(base64Bytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
