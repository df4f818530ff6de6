/*
 * Shows a web page inside an AgentWeb view, taking the URL from the flag_url extra and the first
 * title from ec_data, and lets the page's JavaScript call payScript.startOrder to move on to
 * HyxFunctionCostActivity. initView calls showLoadingView, and the web client's onPageFinished
 * calls hideStateViews, so the loading state lasts until a page load ends. Key events, pause and
 * resume are passed to AgentWeb so the WebView follows the activity.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

@StabilityInferred(parameters = 0)
class WebHyxServiceInfoActivity(
    override val layoutId: Int = R.layout.activity_home_browser_web,
    override val titleBarId: Int = R.id.layout_title_bar
) : BaseActivity() {

    /**
     * Null until initData builds it, so every later use goes through a safe call.
     */
    private var agentWeb: AgentWeb? = null
    private var backEnabled = true

    override fun initData() {
        // A missing extra becomes an empty string rather than null, so go always receives a
        // String.
        val url = intent.getStringExtra("flag_url").orEmpty()
        intent.getStringExtra("flag_js_action")
        // Builds the web view into web_container, filling its parent, with a default progress
        // indicator, the two clients below, a prompt before opening pages in other apps and the
        // payScript bridge, then loads the URL.
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(
                findViewById(R.id.web_container), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            ).useDefaultIndicator().setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .addJavascriptInterface("payScript", PayScriptBridge(this))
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
            // Blank titles are skipped, so the title from ec_data stays until the page supplies a
            // real one.
            if (title.isNotBlank()) {
                this@WebHyxServiceInfoActivity.title = title
            }
        }
    }

    /**
     * js交互
     */
    class PayScriptBridge(private val activity: BaseActivity) {
        /**
         * The annotation makes this method callable from page script as payScript.startOrder(); it
         * opens HyxFunctionCostActivity and finishes the hosting activity, so back does not return
         * to the page.
         */
        @JavascriptInterface
        fun startOrder() {
            activity.openActivity(HyxFunctionCostActivity::class.java)
            activity.finish()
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

    companion object
}
