/*
 * Reports the result of creating download tasks, given the selected items split into allowed and
 * denied lists, then clears the adapter's selection and starts the download service.
 */
package com.lorrovex.hyxs.ui.fragment

import com.drake.tooltip.toast
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import com.lorrovex.hyxs.ui.activity.function.CloudDriveDownloadTaskActivity
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

internal fun CloudDrivePublicFragment.showDownloadResult(
    allowList: List<CloudDriveItem>,
    denyList: List<CloudDriveItem>
) {
    when {
        allowList.isEmpty() -> {
            toastError("选中文件无下载权限")
            // Returning here keeps the selection and skips starting the service when every item
            // was denied.
            return
        }

        // For a mixed result, each denied item's name goes on its own line in an alert whose
        // cancel button is hidden.
        denyList.isNotEmpty() -> {
            toast("部分文件创建下载任务成功")
            ShowAlertPopup(this)
                .setTitle("无权限")
                .setContent("部分文件下载失败:\n${denyList.joinToString("\n") { it.itemFixFileName }}")
                .goneCancel()
                .setOnAlertClickListener(
                    DownloadAlertListener(
                        this@showDownloadResult
                    )
                )
                .show()
        }

        else -> {
            // The download task screen opens only when no item was denied.
            toastSuccess("创建下载任务成功")
            startActivity(CloudDriveDownloadTaskActivity::class)
        }
    }
    adapter.clearSelection()
    CloudDriveDownloadService.start(requireContext())
}
