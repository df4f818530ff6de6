/*
 * Acts as an upload callback: a non-empty file list is passed to the fragment's uploadFile with
 * the bound drive and folder, and an empty list is ignored.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import java.io.File

class CloudDrivePublicUploadNonEmpty(
    private val fragment:CloudDrivePublicFragment,
    private val cloudDrive: CloudDrive, // 网盘
    private val folder: CloudDriveFile.Folder
) : Function1<List<File>, Unit> {
    override fun invoke(files: List<File>) {
        if (files.isNotEmpty()){
            fragment.uploadFile(files,cloudDrive, folder)
        }
    }

}
