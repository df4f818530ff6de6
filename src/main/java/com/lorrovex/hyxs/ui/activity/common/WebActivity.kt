/*
 * Shows one web page in an AgentWeb view inside the frame container, loading the url from
 * "ec_secondary_data" and titling the screen from "ec_data". The companion's flag-taking entry
 * points also pass hide-back, full-window and login-check flags, while the title/url entry points
 * start for a result and leave those flags at their read defaults. The base class drives
 * shouldInit, initView and initData, and a loading overlay shown in initView is hidden once the
 * page finishes or five seconds after a title arrives. Pause, resume and key events are handed to
 * AgentWeb before the activity's own handling.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import app.binding.FrameContainerBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Callers of the pay page name it WebPayActivity. */
typealias WebPayActivity = WebActivity

class WebActivity : BaseBindActivity<FrameContainerBinding>() {

    companion object launcher {
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, data: String?, secondaryData: String?, hideBack: Boolean, fullWindow: Boolean, checkLogin: Boolean = true) {
            // The default checkLogin of true applies only when the caller omits it, and
            // JvmOverloads exposes that default to Java callers.
            launch(context, data, secondaryData, hideBack, fullWindow, checkLogin)
        }

        @JvmStatic
        fun start(context: Context, data: String?, secondaryData: String?, hideBack: Boolean, fullWindow: Boolean, checkLogin: Boolean) {
            launch(context, data, secondaryData, hideBack, fullWindow, checkLogin)
        }

        fun launch(context: Context, data: String?, secondaryData: String?, hideBack: Boolean, fullWindow: Boolean, checkLogin: Boolean = true) {
            // The extra keys here must match those read in shouldInit, initData and initView.
            val openPage = Intent(context, WebActivity::class.java)
            openPage.putExtra("ec_data", data)
            openPage.putExtra("ec_secondary_data", secondaryData)
            openPage.putExtra("intent_hide_back", hideBack)
            openPage.putExtra("intent_full_window", fullWindow)
            openPage.putExtra("intent_check_login", checkLogin)
            context.startActivity(openPage)
        }

        // The pay page (WebPayActivity) is this screen: title in "ec_data", url in "ec_secondary_data".
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, title: String?, url: String?, requestCode: Int = -1) {
            // Only title and url are set, so the opened page reads hide-back and full-window as
            // false and login check as true; context must be an Activity or the cast throws, and
            // the default requestCode of -1 starts without expecting a result.
            val payPage = Intent(context, WebActivity::class.java)
            payPage.putExtra("ec_data", title)
            payPage.putExtra("ec_secondary_data", url)
            (context as Activity).startActivityForResult(payPage, requestCode)
        }

        @JvmStatic
        fun startForResult(context: Context, title: String?, url: String?, requestCode: Int) = start(context, title, url, requestCode)

        @JvmStatic
        fun startForResult(fragment: Fragment, title: String?, url: String?, requestCode: Int) {
            // The result goes to the fragment's onActivityResult, not to its host activity.
            val payPage = Intent(fragment.requireContext(), WebActivity::class.java)
            payPage.putExtra("ec_data", title)
            payPage.putExtra("ec_secondary_data", url)
            fragment.startActivityForResult(payPage, requestCode)
        }

        @JvmStatic
        fun open(context: Context, title: String?, url: String?, requestCode: Int) = start(context, title, url, requestCode)

        @JvmStatic
        fun toWeb(context: Context, title: String?, url: String?, requestCode: Int) = start(context, title, url, requestCode)

        @JvmStatic
        fun toWebByFragment(fragment: Fragment, title: String?, url: String?, requestCode: Int) = startForResult(fragment, title, url, requestCode)
    }

    /**
     * This stays true until shouldInit reads the intent, so isLoginRequired answers true before
     * that point.
     */
    private var checkLogin = true

    override fun createViewBinding(): FrameContainerBinding = FrameContainerBinding.inflate(layoutInflater)

    override fun isLoginRequired(): Boolean = checkLogin

    override fun shouldInit(): Boolean {
        // It is read before the base shouldInit runs, and a missing extra or null intent keeps the
        // login check on.
        checkLogin = intent?.getBooleanExtra("intent_check_login", true) ?: true
        return super.shouldInit()
    }

    override fun initData() {
        val secondaryData = intent.getStringExtra("ec_secondary_data")
        // A null url loads an empty string rather than skipping the load.
        val link = secondaryData ?: ""
        agentWeb = AgentWeb.with(activity)//传入Activity
            .setAgentWebParent(findViewById(viewBinding.frameContainer.id), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
            .useDefaultIndicator()//使用默认进度条
            .setWebViewClient(pageClient)
            .setWebChromeClient(chromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .addJavascriptInterface("processHTML", JsBridge())
            .createAgentWeb()//创建AgentWeb
            .ready()
            .go(link)
        // This is set after go(link) has already started the load.
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    override fun initView() {
        val boolean: Boolean = intent.getBooleanExtra("intent_full_window", false)
        // Full-window mode hides the title bar and never shows the loading overlay, so later
        // hideStateViews calls have nothing shown by this screen.
        if (boolean) {
            ScreenUtils.setFullScreen(this)
            ScreenUtils.setLandscape(this)
            titleBar?.visibility = View.GONE
        } else {
            showLoadingView()
            // This title holds until the page reports a non-blank one.
            intent.getStringExtra("ec_data")?.let { setTitle(it) }
        }
        if (intent?.getBooleanExtra("intent_hide_back", false) == true) {
            // This blocks the system back press as well as the title bar button, and INVISIBLE
            // keeps the button's layout space.
            backEnabled = false
            titleBar?.leftView?.run { visibility = View.INVISIBLE; isEnabled = false }
        }
    }

    private var backEnabled = true
    override fun onBackPressed() {
        // The back key reaches onKeyDown first, where AgentWeb may consume it, so this flag only
        // blocks leaving when AgentWeb does not.
        if (backEnabled) super.onBackPressed()
    }

    /**
     * The field stays null until initData, which is why every use goes through a safe call.
     */
    private var agentWeb: AgentWeb? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true stops default handling, and only unconsumed keys fall through to the
        // activity.
        return if (agentWeb?.handleKeyEvent(keyCode, event) == true) true else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    private val pageClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This runs for every finished page load, redirects included.
            hideStateViews()
        }
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (title.isNotBlank()) setTitle(title)
            // As a fallback, the overlay is hidden five seconds after each title even if
            // onPageFinished never fires, and lifecycleScope drops the pending hide if the
            // activity is destroyed.
            lifecycleScope.launch {
                delay(5_000)
                hideStateViews()
            }
        }
    }

    /**
     * Registered under the name "processHTML", so page script calls
     * window.processHTML.processHTML(html), which only logs the string.
     */
    class JsBridge {
        @JavascriptInterface
        fun processHTML(html: String) {
            AppLog.info("html: $html")
        }
    }
}
