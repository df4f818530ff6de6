/*
 * Loads the address held in the CodeBS extra's codeMemo into an AgentWeb view and holds back the
 * continue button until a countdown finishes. The countdown starts when the page finishes loading,
 * or five seconds after a title arrives if it never does. Both paths go through startCountdown,
 * and the countdownStarted flag keeps them to a single run. The button then passes the same CodeBS
 * to StudentRegisterActivity and closes this screen. Key events and pause/resume are forwarded to
 * AgentWeb.
 */
package com.lorrovex.hyxs.ui.studentregister

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lorrovex.hyxs.databinding.ActivityStudentRegisterWebBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudentRegisterWebActivity : BaseBindActivity<ActivityStudentRegisterWebBinding>() {
    private var agentWeb: AgentWeb? = null
    /**
     * Set by the first startCountdown call so the page-finished callback and the title fallback,
     * which may both fire, start only one countdown.
     */
    private var countdownStarted = false
    /**
     * Assigned in shouldInit and later read by initData for the URL and by the button click;
     * reading it before that assignment throws.
     */
    private lateinit var areaBs: CodeBS
    private var backEnabled = true

    private val pageClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoading()
            startCountdown()
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (title.isNotBlank()) {
                setTitle(title)
            }
            // Fallback in case the page never reports it has finished loading
            lifecycleScope.launch {
                // A new delayed call is launched on every title report, so several may run; only
                // the countdownStarted guard keeps the countdown single.
                delay(5000)
                hideLoading()
                startCountdown()
            }
        }
    }

    override fun createViewBinding(): ActivityStudentRegisterWebBinding {
        return ActivityStudentRegisterWebBinding.inflate(layoutInflater)
    }

    override val titleBarId: Int = 0

    override fun isLoginRequired(): Boolean = false

    override fun shouldInit(): Boolean {
        // When the extra is missing, returning false stops initialisation and leaves areaBs
        // unassigned.
        val data = intent.getParcelableExtra<CodeBS>("ec_data")
        if (data == null) {
            showToast("数据异常")
            return false
        }
        areaBs = data
        return super.shouldInit()
    }

    override fun initData() {
        // codeMemo is used as the page address; the "processHTML" name exposes HtmlBridge to page
        // script.
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(binding.vWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(pageClient)
                .setWebChromeClient(chromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .addJavascriptInterface("processHTML", HtmlBridge())
                .createAgentWeb()
                .ready()
                .go(areaBs.codeMemo)

        agentWeb?.webCreator?.webView?.isHorizontalScrollBarEnabled = false
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun initView() {
        title = "报名须知"
        binding.tvStartToRegisterArea.visibility = View.VISIBLE
        binding.tvStartToRegisterArea.setOnClickListener {
            // Forwards the same CodeBS under the "ec_data" key that shouldInit reads, and finish
            // drops this notice from the back stack.
            Intent(this, StudentRegisterActivity::class.java).apply {
                putExtra("ec_data", areaBs)
                startActivity(this)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (backEnabled) super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb sees the key first, for example back to step through web history; the activity
        // handles it only when AgentWeb does not consume it.
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    // Keeps the confirm button locked for a few seconds so the notice gets read
    private fun startCountdown() {
        if (countdownStarted) return
        countdownStarted = true
        lifecycleScope.launch {
            // Labels run from 9 to 1, one second apart, so the button is enabled about nine
            // seconds after the countdown starts.
            for (remaining in 9 downTo 1) {
                binding.tvStartToRegisterArea.text = "我已详细阅读并了解填报内容($remaining)"
                delay(1000)
            }
            binding.tvStartToRegisterArea.text = "我已详细阅读并了解填报内容"
            binding.tvStartToRegisterArea.isEnabled = true
            binding.tvStartToRegisterArea.setBackgroundResource(R.mipmap.add_student)
        }
    }

    class HtmlBridge {
        @JavascriptInterface
        fun processHTML(html: String) {
            // The HTML passed in by page script is only logged.
            AppLog.info("html: $html")
        }
    }
}
