/*
 * Reports the result of creating download tasks. When no item was accepted, only an error toast is
 * shown; otherwise the user is told which items failed or is taken to the task screen.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.databean.FileItem
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import com.lorrovex.hyxs.ui.activity.function.CloudDriveDownloadTaskActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.blankj.utilcode.util.ToastUtils.showShort

fun downloadTasks(fragment: CloudDriveFragment, taskItems: List<FileItem>, failItems: List<FileItem>) {
    if (taskItems.isEmpty()) {
        fragment.showErrorToast("选中文件无下载权限")
    } else {
        if (failItems.isNotEmpty()) {
            showShort("部分文件创建下载任务成功")
            ConfirmPopup(fragment).setTitleText("无权限")
                .setContent("部分文件下载失败:\n" + failItems.joinToString("\n") { it.itemFixFileName }).hideCancel().setConfirmListener(DownloadDialogCallback(fragment)).showConfirm()
        } else {
            fragment.showToast("创建下载任务成功")
            fragment.startActivity(CloudDriveDownloadTaskActivity::class)
        }
        (fragment.adapterOf()).clearSelection()
        CloudDriveDownloadService.start(fragment.requireContext())
    }
}
