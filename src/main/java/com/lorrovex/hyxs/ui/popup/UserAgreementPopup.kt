/*
 * Gates use of the app on acceptance of the service agreement and the privacy policy.
 * showIfNotAgreed checks a persisted flag and either runs onConfirm at once or shows this popup.
 * The popup cannot be closed by tapping outside or by pressing back. Its text has two bold,
 * tappable spans, and each opens a document in WebActivity. Confirming requires the checkbox to be
 * ticked, then dismisses the popup, stores the flag and runs onConfirm. Cancelling dismisses the
 * popup and finishes the host activity. viewBinding is assigned in onViewCreated, so show depends
 * on that having run.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.activateClick
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import app.binding.CheckBoxRowBinding
import razerdp.basepopup.BasePopupWindow
import app.toast.showLong

class UserAgreementPopup(private val activity: Activity) : BasePopupWindow(activity) {
    private lateinit var viewBinding: CheckBoxRowBinding

    init {
        contentView = createPopupById(R.layout.check_box_row)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayMask(true)
    }

    companion object {
        fun showIfNotAgreed(activity: Activity, onConfirm: () -> Unit) {
            // While this flag is stored as true, later calls skip the popup and go straight to
            // onConfirm.
            if (!LocalKvStore.instance.getStorageFlag("app_local_user_agreement_sign")) {
                 // The wrapped callback writes the flag before calling the caller's onConfirm, so
                 // the flag is set only after a successful confirm.
                 UserAgreementPopup(activity).show { markAgreementSigned(onConfirm) }
                return
            }
            onConfirm()
        }

        private fun markAgreementSigned(onConfirm: () -> Unit) {
            val storage = LocalKvStore.instance
            storage.putStorageFlag("app_local_user_agreement_sign", true)
            onConfirm()
        }
    }

    fun show(onConfirm: () -> Unit) {
        // valueText serves as the confirm button and passes the caller's callback to
        // onConfirmClick.
        viewBinding.valueText.setOnClickListener { onConfirmClick(onConfirm) }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = CheckBoxRowBinding.bind(contentView).apply {
            titleText.activateClick(false)
            titleText.text = spannable {
                buildAgreementSpan(titleText)
            }
        }
        // subtitleText serves as the cancel button.
        viewBinding.subtitleText.setOnClickListener(::onCancel)
    }

    private fun SpanDsl.buildAgreementSpan(view: TextView) {
        text("请阅读")
        // Both document spans get the same bold theme-colour style and differ only in which page
        // their click opens.
        span("《示例应用用户许可及应用服务协议》") { buildServiceSpan(view) }
        text("及")
        span("《示例应用 App隐私政策》") { buildPrivacySpan(view) }
        text("，勾选后会确认您认同相关协议并开始使用我们的产品及服务。")
    }

    private fun SpanDsl.buildServiceSpan(view: TextView) {
        style(Typeface.BOLD)
        color(ContextCompat.getColor(view.context, R.color.main_theme))
        clickable { clickedView, text -> openUserAgreement(clickedView, text) }
    }

    private fun openUserAgreement(view: View, span: String) {
        // The clicked view and span text are ignored; the page title and address are fixed.
        WebActivity.launcher.start(
            context = activity,
            data = "《示例应用用户许可及应用服务协议》",
            secondaryData = "https://portal.example/agreement.html",
            false,
            false,
            false
        )
    }

    private fun SpanDsl.buildPrivacySpan(view: TextView) {
        style(Typeface.BOLD)
        color(ContextCompat.getColor(view.context, R.color.main_theme))
        clickable { clickedView, text -> openPrivacyPolicy(clickedView, text) }
    }

    private fun openPrivacyPolicy(view: View, span: String) {
        WebActivity.launcher.start(
            context = activity,
            data = "《示例应用 App隐私政策》",
            secondaryData = "https://portal.example/privacy.html",
            false,
            false,
            false
        )
    }

    private fun onConfirmClick(onConfirm: () -> Unit) {
        // With the box unticked, a long toast is shown and the popup stays open, so onConfirm does
        // not run.
        if (!viewBinding.checkBox.isChecked) {
            showLong("为了更好的保障您的合法权益，请您阅读并同意《示例应用用户许可及应用服务协议》。")
            return
        }
        dismiss()
        onConfirm()
    }

    private fun onCancel(view: View) {
        // Declining closes the host activity as well, so the caller's onConfirm never runs.
        dismiss(); activity.finish()
    }
}
