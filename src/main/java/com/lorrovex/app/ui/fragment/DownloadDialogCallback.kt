/*
 * Confirm listener for the download-permission popup: confirming opens the download task screen,
 * and cancelling does nothing.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.ui.activity.function.CloudDriveDownloadTaskActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

class DownloadDialogCallback(private val fragment: CloudDriveFragment) : ConfirmPopup.OnConfirmListener{
    override fun onCancel() {

    }

    override fun onConfirm() {
        fragment.startActivity(CloudDriveDownloadTaskActivity::class)
    }

}
