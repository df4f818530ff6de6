/*
 * Common read view over cloud-drive files and folders, with writable preview url, tag, check and
 * remark properties that implementers must back with state. The two derived names build on name,
 * suffix and the folder flag: a file report with suffix pdf gives report.pdf both times, while a
 * folder docs gives docs and docs.zip.
 */
package com.lorrovex.hyxs.databean

/**
 * A cloud-drive entry (file or folder) as lists and menus see it: the Kotlin form of [FileItem],
 * which CloudDriveFile.File and CloudDriveFile.Folder implement.
 */
interface CloudDriveItem {
    val itemId: String
    val itemName: String
    val itemIsFolder: Boolean
    val itemCode: String
    /**
     * An empty suffix still adds the dot, so a file notes with no suffix becomes "notes.".
     */
    val itemSuffix: String
    val itemSize: Long
    val itemCreateTime: String
    val itemCreateUser: String
    val itemCreateUserName: String
    val itemAuthorityInfo: List<CloudDriveFile.AuthorityInfo>
    var itemCachePreviewUrl: String
    var itemTag: String
    val itemInternetUrl: String
    var itemCheck: Boolean
    var itemRemark: String

    /** The name with its suffix; a folder keeps its bare name (FileItem.FileNames.nameWithOptionalSuffix). */
    val itemFixFileName: String
        get() = itemName + if (itemIsFolder) "" else ".$itemSuffix"

    /** The name a download is saved under; a folder downloads as a zip (FileItem.FileNames.nameWithExtension). */
    val itemDownloadFileName: String
        get() = itemName + "." + if (itemIsFolder) "zip" else itemSuffix
}
