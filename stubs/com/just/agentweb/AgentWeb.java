// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): a platform WebView put into a parent view, with its clients, scripts and life cycle.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    private final WebView mWebView;
    private final WebCreator mWebCreator;
    private final WebLifeCycle mWebLifeCycle;
    private final IAgentWebSettings mSettings;

    private AgentWeb(WebView webView) {
        mWebView = webView;
        mWebCreator = new WebCreator(webView);
        mWebLifeCycle = new WebLifeCycle(webView);
        mSettings = new IAgentWebSettings(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mSettings;
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static class WebCreator {
        private final WebView mWebView;

        WebCreator(WebView webView) {
            mWebView = webView;
        }

        public WebView getWebView() {
            return mWebView;
        }
    }

    public static class WebLifeCycle {
        private final WebView mWebView;

        WebLifeCycle(WebView webView) {
            mWebView = webView;
        }

        /**
         * Pauses only this WebView, where AgentWeb also pauses the timers of all WebViews.
         * onResume likewise skips resuming them.
         */
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }
    }

    public static class IAgentWebSettings {
        private final WebView mWebView;

        IAgentWebSettings(WebView webView) {
            mWebView = webView;
        }

        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public static class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            mBuilder.mIndicator = true;
            return mBuilder;
        }

        /**
         * Color and height are ignored, and no progress indicator is ever drawn whichever builder
         * method is called, unlike AgentWeb's bar at the top of the page.
         */
        public CommonBuilder useDefaultIndicator(int color, int height) {
            mBuilder.mIndicator = true;
            return mBuilder;
        }

        public CommonBuilder closeIndicator() {
            mBuilder.mIndicator = false;
            return mBuilder;
        }
    }

    public static class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private final Map<String, Object> mScripts = new LinkedHashMap<>();
        private boolean mIndicator;
        private android.webkit.WebViewClient mWebViewClient;
        private android.webkit.WebChromeClient mWebChromeClient;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mActivity = activity;
            mParent = parent;
            mLayoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        /**
         * The choice is stored but never applied to the WebView, so it has no effect on how links
         * to other apps open.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object bridge) {
            mScripts.put(name, bridge);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            if (mWebViewClient != null) webView.setWebViewClient(mWebViewClient);
            if (mWebChromeClient != null) webView.setWebChromeClient(mWebChromeClient);
            for (Map.Entry<String, Object> script : mScripts.entrySet()) {
                webView.addJavascriptInterface(script.getValue(), script.getKey());
            }
            mParent.addView(webView, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Does nothing here, where AgentWeb applies its settings to the WebView at this step.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
