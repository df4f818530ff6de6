/*
 * Handles the alert's buttons: confirming opens the cloud drive download task screen, and
 * cancelling does nothing.
 */
package com.lorrovex.hyxs.ui.fragment

import com.brarelia.msa.IManageStartActivity
import com.lorrovex.hyxs.ui.activity.function.CloudDriveDownloadTaskActivity
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

internal class DownloadAlertListener(
    private val fragment: CloudDrivePublicFragment,
) : ShowAlertPopup.OnAlertClickListener {
    /**
     * The cast throws ClassCastException unless the fragment implements IManageStartActivity.
     */
    override fun onConfirm() {
        (fragment as IManageStartActivity).startActivity(CloudDriveDownloadTaskActivity::class)
    }

    override fun onCancel() {
    }
}
