// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): the page callbacks, on the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
