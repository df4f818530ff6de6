/*
 * Returns a cloud drive item's itemFixFileName as its display text.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.databean.CloudDriveItem

internal object DownloadFileNameSelector : (CloudDriveItem) -> CharSequence {
    override fun invoke(item: CloudDriveItem) = item.itemFixFileName
}
