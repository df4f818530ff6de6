/*
 * Maps a cloud-drive folder to its item name, as a plain function value.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.databean.CloudDriveFile

internal
object FolderNameSelector : (CloudDriveFile.Folder) -> CharSequence {
  override fun invoke(folder: CloudDriveFile.Folder) = folder.itemName
}
