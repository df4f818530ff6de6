/*
 * Resolves app-specific files under the external "resource" and "cache" directories, falling back
 * to the internal cache directory, and creates UUID-based names for new files. Each lookup
 * resolves and creates the directory again before joining the name, so callers get a path but no
 * file is created.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import java.io.File
import java.util.UUID

object ApkFileHelper {
    /**
     * 确保目录存在
     */
    private fun ensureDirectory(dir: File?): Boolean {
        // Returns true when the directory already exists as a directory or mkdirs succeeds.
        // Callers ignore the result, so a path is still returned after a logged failure.
        return if (dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())) {
            true
        } else {
            AppLog.error("Failed to create [cache] directory, or not directory...")
            false
        }
    }

    /**
     * 获取应用的外部文件目录，获取失败时使用应用缓存目录
     */
    private fun getExternalDir(context: Context, d: String): File {
        var dir: File? = null
        try {
            dir = context.applicationContext.getExternalFilesDir(d)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // getExternalFilesDir returns null when external storage is unavailable. The fallback is
        // the same cacheDir for every d, so "resource" and "cache" files then share one folder.
        if (dir == null) {
            dir = context.applicationContext.cacheDir
        }
        return dir!!
    }

    private fun getResourceDir(context: Context): File {
        val dir = getExternalDir(context, "resource")
        ensureDirectory(dir)
        return dir
    }

    @JvmStatic
    fun getResourceFile(context: Context, fileName: String): File {
        return File("${getResourceDir(context)}${File.separator}$fileName")
    }

    private fun getExternalCacheDir(context: Context): File {
        val dir = getExternalDir(context, "cache")
        ensureDirectory(dir)
        return dir
    }

    fun getCacheFile(context: Context, fileName: String): File {
        val cache = getExternalCacheDir(context)
        return File("${cache}${File.separator}$fileName")
    }

    /**
     * generate file name by UUID
     */
    fun generateFileName(suffix: String = ""): String {
        val period = System.currentTimeMillis() / 1000
        val guid = UUID.randomUUID()
        // The name is the epoch seconds, then the UUID inside literal braces, then the suffix.
        return "$period{$guid}$suffix"
    }

}
