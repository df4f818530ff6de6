/*
 * Announces a new app version in a popup, starts the download through UpdateVersionService,
 * follows its start, progress, success and failure through channel events, and installs the
 * downloaded file on the next button tap. show must supply a Version before the popup appears,
 * because onShowing reads its fields and throws when updateInfo is null. setForce, called before
 * showing, blocks back-press and outside dismissal and reveals the progress bar. The event
 * receivers register in onViewCreated and are cancelled on dismiss.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.drake.channel.receiveEventHandler
import com.drake.channel.receiveTagHandler
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UpdateVersionDownloadInfo
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.service.UpdateVersionService
import java.io.File
import kotlinx.coroutines.Job
import razerdp.basepopup.BasePopupWindow

/**
 * @Description: 新版本弹小窗
 */

class NewVersionPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var tvTitle: TextView
    private lateinit var tvContext: TextView
    private lateinit var btnDownload: Button
    private lateinit var pbProgress: ProgressBar

    private var isForce: Boolean = false

    private var version: Version? = null
    /**
     * Set only by the success event; once non-null, the button installs instead of downloading
     * again.
     */
    private var newVersionFile: File? = null
    /**
     * Jobs of the channel receivers, cancelled in onDismiss so progress events no longer touch
     * this popup's views.
     */
    private val channelJob = mutableListOf<Job>()

    init {
        setContentView(createPopupById(R.layout.popup_new_version))
    }

    override fun onDismiss() {
        // runCatching keeps one failing cancel from skipping the rest or the superclass dismiss.
        channelJob.forEach { job -> runCatching { job.cancel() } }
        super.onDismiss()
    }

    override fun onBackPressed(): Boolean {
        if (isForce) {
            ToastHelper.info("请更新后使用")
            // Returning true consumes the back press, so a forced update cannot be closed this
            // way.
            return true
        }
        return super.onBackPressed()
    }

    override fun onShowing() {
        super.onShowing()
        // With isForce false and publicVersion "2.1", the title is just "发现新版本：2.1"; forced mode
        // prefixes the warning lines.
        tvTitle.text = "${if (isForce) "重要版本\n需更新后才能使用!\n\n" else ""}发现新版本：${version?.publicVersion}"
        tvContext.text = version?.updateInfo!!
        if (isForce) {
            pbProgress.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvTitle = findViewById(R.id.tvTitle)
        tvContext = findViewById(R.id.tvContent)
        btnDownload = findViewById(R.id.btnDownload)
        pbProgress = findViewById(R.id.pbProgress)

        btnDownload.setOnClickListener {
            if (newVersionFile != null) {
                AppUtils.installApp(newVersionFile!!)
            } else {
                btnDownload.text = "更新下载中..."
                // Stays disabled until the success or fail event re-enables it, which prevents
                // starting duplicate downloads.
                enableButton(false)
                version?.run {
                    // A null downloadURL is passed on as an empty string.
                    UpdateVersionService.start(context, downloadURL ?: "")
                }
                ToastHelper.info("开始下载更新")
            }
        }

        channelJob += receiveTagHandler(
            "et_update_start"
        ) {
            onDownloadStart()
        }

        channelJob += receiveEventHandler<UpdateVersionDownloadInfo>("et_update_progress") {
            onDownloadProgress(it)
        }

        channelJob += receiveEventHandler<File>("et_update_success") {
            onDownloadSuccess(it)
        }

        channelJob += receiveEventHandler<String>("et_update_fail") {
            onDownloadError(it)
        }
    }

    private fun onDownloadProgress(downloadInfo: UpdateVersionDownloadInfo) {
        pbProgress.progress = downloadInfo.progress
        // A negative speed shows as "0B/s"; otherwise the speed is formatted to two decimal places
        // beside the percent.
        btnDownload.text =
            "${downloadInfo.progress}% (${if (downloadInfo.speed >= 0) ConvertUtils.byte2FitMemorySize(
                downloadInfo.speed,
                2
            ) else "0B"}/s)"
    }

    private fun onDownloadSuccess(file: File) {
        newVersionFile = file
        enableButton(true)
        btnDownload.text = "下载成功，点击安装"
    }

    private fun onDownloadError(error: String) {
        ToastHelper.error("更新下载失败：$error")
        enableButton(true)
        // newVersionFile stays null, so the next tap restarts the download.
        btnDownload.text = "点击重试"
    }

    private fun onDownloadStart() {

    }

    private fun enableButton(isEnable: Boolean) {
        btnDownload.isEnabled = isEnable
        btnDownload.setBackgroundResource(if (isEnable) R.drawable.x_yuanjiao_4_blue else R.drawable.x_yuanjiao_4_gray)
    }

    fun setForce() {
        isForce = true
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    fun show(version: Version) {
        this.version = version
        showPopupWindow()
    }

    fun String.times(right: Int): String {
        // Repeats the receiver right times, e.g. "ab".times(3) gives "ababab"; zero or negative
        // right gives an empty string.
        return (1..right).joinToString(separator = "") { this }
    }
}
