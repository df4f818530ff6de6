/*
 * Shows a web page in an AgentWeb view without requiring login, with start supplying the title as
 * ec_data and the URL as ec_secondary_data. initView calls showLoadingView. hideStateViews runs
 * when a page finishes loading and also five seconds after each title is received, so the loading
 * state ends even if onPageFinished comes late. Back and other keys go to AgentWeb first, and
 * pause and resume are forwarded to it before the activity's own handling.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.binding.FrameContainerBinding

@StabilityInferred(parameters = 0)
class WebNoCheckStudentActivity : BaseBindActivity<FrameContainerBinding>() {
    private var agentWeb: AgentWeb? = null
    private var backEnabled = true

    override fun createViewBinding() = FrameContainerBinding.inflate(layoutInflater)

    /**
     * Overrides the base check so this page opens without a logged-in user.
     */
    override fun isLoginRequired() = false

    override fun initData() {
        // A missing URL becomes an empty string, so go always gets a String.
        val url = intent.getStringExtra("ec_secondary_data").orEmpty()
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(
                findViewById(R.id.web_container), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            ).useDefaultIndicator().setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb().ready().go(url)
    }

    override fun initView() {
        showLoadingView()
        intent.getStringExtra("ec_data")?.let {
            title = it
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideStateViews()
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (title.isNotBlank()) {
                this@WebNoCheckStudentActivity.title = title
            }
            // Each title callback starts its own coroutine in lifecycleScope, which is cancelled
            // when the activity is destroyed. A page that reports several titles therefore
            // schedules several hideStateViews calls, each 5000 ms after its own title.
            lifecycleScope.launch {
                delay(5000)
                hideStateViews()
            }
        }
    }

    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb gets the key first; the activity's default handling is skipped only when
        // AgentWeb reports the key as handled.
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity here and resumed before it in onResume.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    companion object {
        /**
         * Either argument may be null, and putExtra then stores null. In that case initView keeps
         * the default title and initData loads an empty URL.
         */
        fun start(context: Context, data: String?, secondaryData: String?) {
            val intent = Intent(context, WebNoCheckStudentActivity::class.java)
            intent.putExtra("ec_data", data)
            intent.putExtra("ec_secondary_data", secondaryData)
            context.startActivity(intent)
        }
    }
}
