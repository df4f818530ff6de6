package com.lorrovex.hyxs.ui.fragment

import com.drake.net.scope.AndroidScope
import com.lorrovex.hyxs.ui.popup.CloudDriveUploadProgressPopup
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import java.io.File

/**
 * Runs when the upload scope finishes: closes the progress popup, reports failed files
 * (or a success toast) and reloads the list.
 */
internal class UploadFinishedHandler(
    private val progressPopup: CloudDriveUploadProgressPopup,
    private val errorFiles: List<Pair<File, String>>,
    private val fragment: CloudDrivePublicFragment
) : (AndroidScope, Throwable?) -> Unit {
    /**
     * The outcome is judged from errorFiles and the throwable; the success toast shows only when
     * the list is empty and the scope ended without a throwable.
     */
    override fun invoke(scope: AndroidScope, e: Throwable?) {
        progressPopup.dismiss()
        if (!errorFiles.isEmpty()) {
            // One alert lists every failed file as "name: reason", one per line, and has no cancel
            // button.
            ShowAlertPopup(fragment)
                .setTitle("文件上传失败")
                .setContent(
                    "部分文件获取上传失败:\n${
                        errorFiles.joinToString(
                            "\n",
                            transform = { "${it.first.name}: ${it.second}" }
                        )
                    }"
                )
                .goneCancel()
                .show()
        } else if (e == null) {
            fragment.toastSuccess("上传成功")
        }
        // The list reloads after both success and failure.
        fragment.loadData(false)
    }
}
