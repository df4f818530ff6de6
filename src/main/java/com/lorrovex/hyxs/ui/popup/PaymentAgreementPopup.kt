/*
 * Shows a modal bottom popup with a student's payment agreement page in an embedded AgentWeb view.
 * The confirm button stays disabled during a short countdown. The init block makes the popup high
 * priority and stops outside taps and the back key from closing it. That leaves the nameText
 * dismiss handler and the caller's confirm action as the ways out wired here. onViewCreated binds
 * the layout and loads the page. showWithConfirm attaches the caller's action, and the overridden
 * showPopupWindow runs the countdown that enables the button.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ItemInfoBinding
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Student
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PaymentAgreementPopup(
    activity: AppCompatActivity,
    private val student: Student
) : BasePopupWindow(activity) {
    companion object

    private val activity: AppCompatActivity = activity
    private var agentWeb: AgentWeb? = null
    private lateinit var binding: ItemInfoBinding
    private val webViewClient: WebViewClient = PaymentWebViewClient()
    /**
     * Copies the loaded page's title into statusText. binding is assigned in onViewCreated before
     * the web view is created, so it is set when this fires.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            binding.statusText.text = title
        }
    }

    init {
        setPriority(Priority.HIGH)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayMask(true)
        setContentView(createPopupById(R.layout.item_info))
    }

    /**
     * Needs binding, so onViewCreated must have run first. The listener calls onConfirm without
     * dismissing the popup.
     */
    fun showWithConfirm(onConfirm: () -> Unit) {
        binding.valueText.setOnClickListener { onConfirm() }
        showPopupWindow()
    }

    private fun reloadWeb() {
        agentWeb?.webCreator?.webView?.reload()
    }

    private fun onDismissClick() {
        dismiss()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(300)).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(300)).toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ItemInfoBinding.bind(contentView)
        // Tapping the icon reloads the current page in place.
        binding.icon.setOnClickListener {
            reloadWeb()
        }
        binding.nameText.setOnClickListener {
            onDismissClick()
        }
        binding.container.run {
            // Caps the web container at 70% of the value from ScreenUtils.getAppScreenHeight(), truncated to an int.
            layoutParams.height = (ScreenUtils.getAppScreenHeight() * 0.7F).toInt()
            setLayoutParams(layoutParams)
        }
        val builder = AgentWeb.with(activity)
            .setAgentWebParent(
                binding.container,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            ).useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
        // The query carries the student's enterpriseNO and the current time in milliseconds, so
        // every load requests a distinct URL.
        agentWeb = builder.createAgentWeb()
            .ready()
            .go(
                "https://portal.example/PaymentAgreement.html?enterprise=" + student.enterpriseNO + "&t=" + System.currentTimeMillis()
            )
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Runs in the activity's lifecycleScope, so the countdown follows the activity's
        // lifecycle, not the popup's. It keeps running if the popup is dismissed early.
        activity.lifecycleScope.launch {
            binding.valueText.setBackgroundResource(R.drawable.shape_default)
            binding.valueText.run {
                setEnabled(false)
                visibility = View.VISIBLE
            }
            // The labels count 3, 2, 1 with a 1000 ms delay after each one. The button stays
            // disabled for about three seconds, until the loop exits at 0.
            var timeout = 3
            while (timeout > 0) {
                binding.valueText.text = "请阅读 $timeout"
                delay(1000)
                timeout--
            }
            // Switches to the enabled style and label only after the countdown. The button is
            // disabled until then, so the listener from showWithConfirm cannot fire earlier.
            binding.valueText.setBackgroundResource(R.drawable.shape_card)
            binding.valueText.text = "我已了解并继续充值"
            binding.valueText.setEnabled(true)
        }
    }

    class PaymentWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
