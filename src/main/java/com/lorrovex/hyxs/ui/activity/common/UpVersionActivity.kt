/*
 * Shows an update-check screen that fetches the newest version, lets the user download it and then
 * installs the downloaded file. initData sends the version request, and its callbacks either store
 * and show a newer version or report that the app is current. A click on the container starts
 * UpdateVersionService with the download URL. Channel events registered in initView then drive the
 * progress ring and its text. latestVersion and downloadedFile carry state from these callbacks to
 * the click handler, so a finished download is installed instead of fetched again.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.CircleBarBinding
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UpdateVersionDownloadInfo
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.service.UpdateVersionService
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import java.io.File

class UpVersionActivity : BaseBindActivity<CircleBarBinding>() {
    /**
     * Set only by the onParams path; it stays null when the server reports no newer version or the
     * request fails, which makes clicks do nothing.
     */
    private var latestVersion: Version? = null // 最新版本信息
    private var downloadedFile: File? = null // 已下载的文件

    // 设置更新检查请求的回调
    private fun setupUpdateRequest(request: RequestCallbacks<Version>) {
        // Only this callback stores a version, so only this path makes a download possible;
        // onSuccess just reports that the app is up to date.
        request.onParams { version -> showVersionInfo(version) }
        request.onSuccess { message, data -> showLatestVersion(message, data) }
        request.onError { statusCode, errorMessage -> showRequestError(statusCode, errorMessage) }
    }

    // 显示最新版本信息
    private fun showVersionInfo(version: Version) {
        latestVersion = version
        viewBinding.titleText.text = "点击更新"
        viewBinding.minText.text = latestVersion?.publicVersion
        // trimIndent strips the shared leading indentation but keeps the two blank lines, which
        // separate the release time from the update notes.
        viewBinding.valueText.text = """
                    发布时间: ${latestVersion?.releaseTime}
                    
                    
                    ${latestVersion?.updateInfo}""".trimIndent()
    }

    // 显示当前已是最新版本
    private fun showLatestVersion(message: String, unused: String) {
        showMessage(message)
        viewBinding.minText.text = "当前已是最新版本"
        viewBinding.titleText.text = "最新版本"
    }

    // 处理更新按钮点击（回调函数）
    private fun onUpdateButtonClick(view: View) {
        // 若已下载，则跳过更新，安装文件，无需再次下载
        if (downloadedFile != null) {
            // Checked before latestVersion, so once a file exists every later click installs it
            // without downloading again.
            AppUtils.installApp(downloadedFile!!)
            return
        }

        if (latestVersion == null) return

        // Disabled to prevent starting a second download; the completion or failure event enables
        // it again.
        viewBinding.container.isEnabled = false
        // A null download URL is passed on as an empty string.
        UpdateVersionService.start(activity, latestVersion!!.downloadURL?:"")
    }

    // 显示下载失败提示
    private fun showDownloadFailed(error: String) {
        showErrorToast("下载更新失败：$error")
        viewBinding.container.isEnabled = true
        viewBinding.titleText.text = "点击重试"
        viewBinding.descText.text = ""
    }

    // 更新下载进度
    private fun updateDownloadProgress(downloadInfo: UpdateVersionDownloadInfo) {
        // Progress runs from 0 to 100, matching the max step number set in initView; a value of 45
        // fills the ring to 45 and shows "45%".
        viewBinding.circleBar.setProgress(downloadInfo.progress, 0)
        viewBinding.titleText.text = "${downloadInfo.progress}%"
        // Speed and downloaded length are byte counts formatted with two decimals, so a speed of
        // 1536 becomes about "1.50KB/s".
        viewBinding.descText.text = "${ConvertUtils.byte2FitMemorySize(downloadInfo.speed, 2)}/s (${ConvertUtils.byte2FitMemorySize(downloadInfo.downloaderLength, 2)})"
    }

    // 显示开始下载提示
    private fun showDownloadStart() {
        showInfoToast("开始下载更新程序...")
        viewBinding.circleBar.setProgress(0, 0)
        viewBinding.titleText.text = "准备开始"
    }

    // 显示下载完成提示
    private fun showDownloadComplete(file: File?) {
        showMessage("下载成功，即将安装...")
        // If the event carries a null file, the next click skips installing and starts a new
        // download.
        downloadedFile = file
        viewBinding.titleText.text = "点击安装"
        viewBinding.descText.text = "下载完成"
        viewBinding.container.isEnabled = true
    }

    override fun createViewBinding(): CircleBarBinding {
        return CircleBarBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 设置初始显示文本
        viewBinding.maxText.text = AppUtils.getAppVersionName()
        viewBinding.minText.text = "检查更新中..."
        viewBinding.titleText.text = "最新版本"

        // 创建版本更新请求
        val versionRequest = ApiRequestCatalog.getGetMobileVersionRequest()
        lifecycleScope.apiRequest<Version>(versionRequest, AppUtils.getAppVersionCode(), "1") { setupUpdateRequest(this) }
    }

    /**
     * The event names below must match the ones sent during the update download, or this screen
     * never sees progress, success or failure.
     */
    override fun initView() {
        // 设置标题
        setTitle("检查更新")

        // 设置圆形进度条最大步数与颜色
        viewBinding.circleBar.setMaxStepNumber(100)
        viewBinding.circleBar.setColor(ColorUtils.getColor(R.color.theme_primary))

        // 设置按钮点击事件
        viewBinding.container.setOnClickListener { v: View -> onUpdateButtonClick(v) }

        // 监听下载开始事件
        receiveTag("et_update_start") { showDownloadStart() }

        // 监听事件中的更新进度
        receiveEvent<UpdateVersionDownloadInfo>("et_update_progress") { info ->
            updateDownloadProgress(info)
        }

        // 监听事件中的更新成功
        receiveEvent<File>("et_update_success") { file ->
            showDownloadComplete(file)
        }

        // 监听事件中的更新失败
        receiveEvent<String>("et_update_fail") { error ->
            showDownloadFailed(error)
        }
    }
}
