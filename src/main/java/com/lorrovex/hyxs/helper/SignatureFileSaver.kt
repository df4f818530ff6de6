/*
 * Saves a bitmap as a PNG under the given name in the location that ApkFileHelper.getResourceFile
 * picks, and hands the resulting File back to the caller.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * Writes a signature bitmap as PNG into the app's resource folder (written from its callers: the
 * signature popups, HomeworkV2DetailsActivity, FormAdapter).
 */
object SignatureFileSaver {

    /** Saves [bitmap] under [fileName] (ApkFileHelper.generateFileName(".png")) and returns the file. */
    fun save(context: Context, fileName: String, bitmap: Bitmap): File {
        val file = ApkFileHelper.getResourceFile(context, fileName)
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
        return file
    }
}
