/*
 * Picks a drawable for a file from its extension. Directories get a directory icon, and unknown or
 * missing extensions get a generic icon. Every icon entry point reduces its input to a lowercase
 * extension with a leading dot and looks it up in one table. isImageExt is a separate substring
 * test against common image extensions.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.R
import java.io.File

object FileTypeHelper {
    /**
     * Keys include the leading dot and are compared after lowercasing, so ".PDF" and ".pdf" both
     * map to the pdf icon, but "pdf" falls through to the default.
     */
    private fun getIconResId(ext: String): Int {
        return when (ext.lowercase()) {
            ".ashx",
            ".bat",
            ".c",
            ".cs",
            ".js",
            ".xml",
            ".log",
            ".swift",
            ".kt",
            ".go",
            ".java",
            ".json",
            ".css" -> R.drawable.ic_app_normal_codes

            ".dwg",
            ".dws",
            ".dwt",
            ".dxf" -> R.drawable.ic_app_normal_cad

            ".msi",
            ".so",
            ".o",
            ".dll",
            ".exe",
            ".ini" -> R.drawable.ic_app_normal_system

            ".7z",
            ".rar",
            ".zip",
            ".tar" -> R.drawable.ic_app_normal_zip

            ".xls",
            ".xlsx",
            ".numbers",
            ".et" -> R.drawable.ic_app_normal_xls

            ".wps",
            ".doc",
            ".docx",
            ".pages" -> R.drawable.ic_app_normal_doc

            ".dps",
            ".ppt",
            ".pptx" -> R.drawable.ic_app_normal_ppt

            ".txt" -> R.drawable.ic_app_normal_text

            ".md" -> R.drawable.ic_app_normal_markdown

            ".htm",
            ".html" -> R.drawable.ic_app_normal_html

            ".m4a",
            ".mp3",
            ".wav",
            ".wma" -> R.drawable.ic_app_normal_audio

            ".apk" -> R.drawable.ic_apk

            ".avi",
            ".mp4",
            ".mpeg",
            ".mov",
            ".mpg" -> R.drawable.ic_movie

            ".bmp",
            ".png",
            ".jpg",
            ".jpeg",
            ".gif" -> R.drawable.ic_app_normal_picture

            ".iso" -> R.drawable.ic_app_normal_iso
            ".psd" -> R.drawable.ic_app_normal_ps
            ".pdf" -> R.drawable.ic_app_normal_pdf
            else -> R.drawable.ic_app_normal
        }
    }

    fun getFileIcon(filePath: File): Int {
        // isDirectory is false for a path that does not exist, so a missing folder is treated as a
        // file and matched by its name.
        if (filePath.isDirectory) {
            return R.drawable.ic_app_normal_directory
        }
        var defaultIcon = R.drawable.ic_app_normal
        // Any failure while reading the extension leaves the generic icon in place.
        try {
            defaultIcon = getIconResId(getFileExtension(filePath))
        } catch (e: Exception) {
        }
        return defaultIcon
    }

    fun getIconForPath(filePath: String): Int {
        return getFileIcon(File(filePath))
    }


    /**
     * Tests by case-sensitive substring instead of equality, so ".png" and "image/png" return true
     * while "PNG" returns false.
     */
    fun isImageExt(ext: String): Boolean {
        val list = listOf("jpg", "jpeg", "png", "bmp", "gif")
        if (list.isNotEmpty()) {
            list.forEach {
                if (ext.contains(it)) {
                    return true
                }
            }
        }
        return false
    }

    fun getIconForName(name: String): Int {
        // A name with no dot is taken as a bare extension, so "pdf" gets the pdf icon. A name
        // ending in a dot yields "." and the generic icon.
        return if (name.contains(".")) getIconResId(getExtension(name)) else getIconResId(".$name")
    }

    fun getFileExtension(file: File): String {
        val fileName = file.name
        return getExtension(fileName)
    }

    fun getExtension(name: String): String {
        return runCatching {
            // Cuts from the last dot, so "a.tar.gz" gives ".gz" and gets the generic icon. No
            // dot makes lastIndexOf return -1, and the substring call fails, giving "".
            name.substring(name.lastIndexOf(".")).lowercase()
        }.getOrElse { "" }
    }
}
