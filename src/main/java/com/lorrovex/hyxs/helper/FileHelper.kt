/*
 * Builds File paths under two app folders on external storage: a replaceable cache folder and a
 * long-lived resource folder. Each folder is created, if missing, every time its path is read. The
 * file also generates unique file names. When external storage is unavailable, both folders fall
 * back to the same internal cache directory.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import java.io.File
import java.util.UUID

object FileHelper {
    private const val PATH_CACHE = "cache"
    private const val PATH_RESOURCE = "resource"

    /**
     * 获取缓存文件夹（即：可以被新的删除代替）
     */
    private
    val Context.tempDir: File
        get() {
            return getExternalFilesDir(this, PATH_CACHE).also {
                it.createDir()
            }
        }

    /**
     * 长期保存的资源文件夹
     */
    private
    val Context.resourceDir: File
        get() {
            return getExternalFilesDir(this, PATH_RESOURCE).also {
                it.createDir()
            }
        }

    /**
     * 获取临时的缓存文件
     */
    fun getTempFile(context: Context, fileName: String) = File(context.tempDir.toString() + File.separator + fileName)

    /**
     * 获取资源文件
     */
    @JvmStatic
    fun getResourceFile(context: Context, fileName: String) =
        File(context.resourceDir.toString() + File.separator + fileName)

    private
    fun getExternalFilesDir(context: Context, subDirectory: String): File {
        var file: File? = null
        try {
            file = context.applicationContext.getExternalFilesDir(subDirectory)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // A null result, as with no external storage, or an exception gives the internal cache
        // directory, which is not split into subfolders.
        return file ?: context.applicationContext.cacheDir
    }

    private
    /**
     * Returns true for an existing directory or a successful mkdirs; a plain file at the path or a
     * failed mkdirs is only logged, and the getters ignore the result.
     */
    fun File.createDir(): Boolean {
        if (exists()) {
            if (isDirectory) {
                return true
            }
        } else {
            if (mkdirs()) {
                return true
            }
        }
        LogHelper.error("Failed to create [cache] directory, or not directory...")
        return false
    }

    /**
     * 获取随机的文件名称（UUID）
     */
    fun randomFileUUID(suffix: String = ""): String {
        // Seconds since the epoch, then the UUID in braces, then the suffix; startRecord gets a
        // name shaped like seconds{uuid}.amr.
        return "${System.currentTimeMillis() / 1000}{${UUID.randomUUID()}}$suffix"
    }

}
