/*
 * Acts as a media picker callback: each picked LocalMedia is turned into a File from
 * ImageCameraHelper's path, and the list is uploaded to the bound drive and folder.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class CloudDrivePublicUploadPicked(
    private val fragment:CloudDrivePublicFragment,
    private val cloudDrive: CloudDrive, // 网盘
    private val folder: CloudDriveFile.Folder
) : Function1<List<LocalMedia>, Unit> {
    override fun invoke(result: List<LocalMedia>) {
        val list = result.map { media ->
            File(ImageCameraHelper.getPathByLocalMedia(media))
        }
        // An empty result is still passed to uploadFile here.
        fragment.uploadFile(list, cloudDrive, folder)
    }

}
