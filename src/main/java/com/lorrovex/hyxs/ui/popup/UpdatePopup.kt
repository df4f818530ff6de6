/*
 * Shows an app-update prompt that downloads a new version through UpdateVersionService and then
 * installs the result. The download button has two roles: it starts a download while
 * downloadedFile is null, and installs that file once it is set. Progress, success and failure
 * reach the popup as channel events subscribed in onViewCreated, and their jobs are kept in
 * collectJobs and cancelled in onDismiss. Call enableForceUpdate before showVersion so that
 * onShowing sees the flag.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UpdateVersionDownloadInfo
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.service.UpdateVersionService

import com.drake.channel.receiveEventHandler
import com.drake.channel.receiveTagHandler

import kotlinx.coroutines.Job

import java.io.File

import razerdp.basepopup.BasePopupWindow

class UpdatePopup(context: Context) : BasePopupWindow(context) {

    /**
     * When true, the popup cannot be dismissed by outside touch or back press, and the title and
     * progress bar change in onShowing.
     */
    private var forceUpdate: Boolean = false
    private var version: Version? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvContext: TextView
    private lateinit var btnDownload: Button
    private lateinit var pbProgress: ProgressBar

    /**
     * Set only by the success event. Once it is non-null, the next button click installs this file
     * instead of starting a new download.
     */
    private var downloadedFile: File? = null
    private val collectJobs: MutableList<Job> = mutableListOf()

    init {
        setContentView(createPopupById(R.layout.popup_update))
    }

    private fun setDownloadEnabled(enabled: Boolean) {
        btnDownload.isEnabled = enabled
        btnDownload.setBackgroundResource(if (enabled) R.drawable.btn_blue else R.drawable.btn_disa)
    }

    /**
     * Re-enables the button so the same click path can start the download again.
     */
    private fun showError(message: String) {
        ToastHelper.showError("更新下载失败：$message")
        setDownloadEnabled(true)
        btnDownload.text = "点击重试"
    }

    private fun showProgress(info: UpdateVersionDownloadInfo) {
        pbProgress.progress = info.progress
        // A negative speed is shown as 0B, so progress 42 with speed -1 reads "42% (0B/s)".
        val speedText = if (info.speed >= 0) ConvertUtils.byte2FitMemorySize(info.speed, 2) else "0B"
        btnDownload.text = "${info.progress}% (${speedText}/s)"
    }

    private fun onUpdateStarted() {
        // No UI change is made when the download starts
    }

    private fun showDownloadSuccess(file: File) {
        downloadedFile = file
        setDownloadEnabled(true)
        btnDownload.text = "下载成功，点击安装"
    }

    private fun onDownloadClick(view: View) {
        //点击按钮下载
        val file = downloadedFile
        if (file != null) {
            AppUtils.installApp(file)
        } else {

            // The button is disabled until a success or failure event re-enables it, which blocks
            // a second download from starting. The info toast is shown even when version is null
            // and no service is started.
            btnDownload.text = "更新下载中..."
            setDownloadEnabled(false)
            version?.let {
                UpdateVersionService.start(context, it.downloadURL ?: "")
            }
            ToastHelper.showInfo("开始下载更新")
        }
    }

    fun enableForceUpdate() {
        forceUpdate = true
        this.setOutSideTouchable(false)
        this.setOutSideDismiss(false)
    }

    fun showVersion(version: Version) {
        this.version = version
        this.showPopupWindow()
    }

    /**
     * Returning true consumes the back press, so a forced update cannot be closed this way.
     */
    override fun onBackPressed(): Boolean {
        // 如果是强制更新，不允许按返回键关闭
        if (forceUpdate) {
            ToastHelper.showInfo("请更新后使用")
            return true
        } else {
            return super.onBackPressed()
        }
    }

    override fun onDismiss() {
        collectJobs.forEach { job -> runCatching { job.cancel() } }
        super.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()

        tvTitle.text = (if (forceUpdate) "重要版本\n需更新后才能使用!\n\n" else "") + "发现新版本：${version?.publicVersion}"
        // The !! throws if no version was set, so the popup must be shown through showVersion.
        tvContext.text = version?.updateInfo!!

        if (forceUpdate) {
            pbProgress.visibility = View.VISIBLE
        }

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        tvTitle = findViewById(R.id.title_view)
        tvContext = findViewById(R.id.description)
        btnDownload = findViewById(R.id.btn_download)
        pbProgress = findViewById(R.id.progress_bar)

        // 设置下载按钮点击事件
        btnDownload.setOnClickListener { view -> onDownloadClick(view) }

        // Observe update events
        collectJobs += receiveTagHandler("et_update_start") { onUpdateStarted() }
        collectJobs += receiveEventHandler<UpdateVersionDownloadInfo>("et_update_progress") { showProgress(it) }
        collectJobs += receiveEventHandler<File>("et_update_success") { showDownloadSuccess(it) }
        collectJobs += receiveEventHandler<String>("et_update_fail") { showError(it) }

    }
}
