/*
 * Offers ways to share a report link passed in the launching intent. putDownloadUrl stores the
 * link and shouldInit requires it. Each button then copies the link, opens it in a viewer, or
 * sends it as text through a share chooser that is either aimed at one fixed package or open to
 * all apps.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorrovex.hyxs.databinding.ActivityUniversityReportDownloadBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class UniversityReportDownloadActivity : BaseBindActivity<ActivityUniversityReportDownloadBinding>() {

    override fun createViewBinding(): ActivityUniversityReportDownloadBinding =
        ActivityUniversityReportDownloadBinding.inflate(layoutInflater)

    private var downloadUrl: String = ""

    override fun shouldInit(): Boolean {
        // run returns Unit, which is non-null, so the elvis branch runs only when the intent or
        // the extra is null; an empty string is still accepted.
        intent?.getStringExtra(EXTRA_EXPORT_DATA)?.run {
            downloadUrl = this
        } ?: run {
            showErrorToast("数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initView() {
        setTitle("下载志愿报告")
        viewBinding.vShareCopy.setOnClickListener {
            onCopyClick(this, it)
        }
        viewBinding.vShareOnlineOpen.setOnClickListener {
            onOpenClick(this, it)
        }
        viewBinding.vShareWechat.setOnClickListener {
            onWeChatShareClick(this, it)
        }
        viewBinding.vShareQq.setOnClickListener {
            onQqShareClick(this, it)
        }
        viewBinding.vShareSystem.setOnClickListener {
            onSystemShareClick(this, it)
        }
    }

    private fun shareReport(packageName: String?) {
        // A null packageName leaves the intent unrestricted, so the chooser lists every app that
        // accepts plain text; a non-null name limits the intent to that one package.
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "您的星·学苑高考志愿报告已生成成功，点击以下链接查看或下载报告: $downloadUrl")
            setPackage(packageName)
        }.also { startActivity(Intent.createChooser(it, "分享")) }
    }

    companion object {

        private const val EXTRA_EXPORT_DATA = "EXTRA_EXPORT_DATA"

        fun putDownloadUrl(intent: Intent, downloadUrl: String): Intent {
            return intent.apply {
                putExtra(EXTRA_EXPORT_DATA, downloadUrl)
            }
        }

        private fun onCopyClick(activity: UniversityReportDownloadActivity, view: View) {
            // Copies the raw link, then confirms with a message.
            ClipboardUtils.copyText(activity.downloadUrl)
            activity.showMessage("志愿报告下载链接已复制成功")
        }

        private fun onOpenClick(activity: UniversityReportDownloadActivity, view: View) {
            // Uri.parse does not validate, so whatever string was passed in goes to ACTION_VIEW
            // unchanged.
            Intent(Intent.ACTION_VIEW, Uri.parse(activity.downloadUrl)).run {
                activity.startActivity(this)
            }
        }

        private fun onWeChatShareClick(activity: UniversityReportDownloadActivity, view: View) {
            activity.shareReport("com.tencent.mm")
        }

        private fun onQqShareClick(activity: UniversityReportDownloadActivity, view: View) {
            activity.shareReport("com.tencent.mobileqq")
        }

        private fun onSystemShareClick(activity: UniversityReportDownloadActivity, view: View) {
            // Passing null opens the share to every app instead of a fixed package.
            activity.shareReport(null)
        }
    }
}
