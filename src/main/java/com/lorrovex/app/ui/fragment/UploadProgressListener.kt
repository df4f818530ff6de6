/*
 * Forwards upload progress for one file to the popup, switching to the main thread before it
 * touches the popup.
 */
package com.lorrovex.app.ui.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import com.lorrovex.hyxs.ui.popup.UploadProgressPopup
import java.io.File

class UploadProgressListener(
    private val popup: UploadProgressPopup,
    private val index: Int,
    private val file: File
) : ProgressListener() {
    override fun onProgress(p: Progress) {
        runMain {
            // UI 在主线程更新进度
            UpdateUploadItem(p)
        }
    }

    /**
     * Reports the 1-based position index + 1 together with the current progress value.
     */
    private fun UpdateUploadItem(it: Progress) {
        //更新进度条
        popup.updateProgress(index + 1, file.name, it.progress())
    }
}
