/*
 * Hosts a web page inside the fragment using AgentWeb, with the page address passed in through the
 * arguments bundle. checkLoginState reads that address into url, and loadData later builds the
 * AgentWeb view inside web_container and loads the address, so the check must run before loading.
 * Page callbacks hide the base class's state views, and the pause and resume hooks forward
 * lifecycle changes to the web view.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebPageFragment(
    override val layoutId: Int = R.layout.fragment_web_page,
    private val titleBarId: Int = 0,
    private val lazyLoad: Boolean = true
) : BaseFragment() {
    companion object Factory {
        /**
         * Only the url is stored, so the constructor defaults apply: the fragment lazy-loads and
         * has no title bar.
         */
        fun newInstance(url: String): WebPageFragment =
            WebPageFragment().apply { arguments = Bundle().apply { putString("ec_data", url) } }
    }

    private var agentWeb: AgentWeb? = null
    /**
     * Reading this before checkLoginState assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    override fun isLoginRequired(): Boolean = false

    override fun isLazyLoad(): Boolean = lazyLoad

    override fun initViews() {}

    override fun loadData() {
        // Both clients are property initializers, so they already exist here even though they are
        // declared below. The !! throws if the layout has no web_container.
        agentWeb = AgentWeb.with(getFragmentActivity())
            .setAgentWebParent(
                findView<ViewGroup>(R.id.web_container)!!,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebViewClient(webViewClient)
            .setWebChromeClient(webChromeClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb()
            .ready()
            .go(url)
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
            // This is a second way to hide the state views. It runs 5000 ms after a title arrives,
            // whether or not the page has finished, and is cancelled with the fragment's
            // lifecycle.
            lifecycleScope.launch {
                delay(5000)
                hideStateViews()
            }
        }
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume() //恢复
        super.onResume()
    }

    override fun getTitleBarId(): Int = titleBarId

    override fun checkLoginState(): Boolean {
        val origin = arguments?.getString("ec_data")
        // A missing "ec_data" argument shows an error toast and returns false, leaving url unset.
        if (origin == null) {
            showErrorToast("数据异常")
            return false
        }
        url = origin
        return super.checkLoginState()
    }
}
