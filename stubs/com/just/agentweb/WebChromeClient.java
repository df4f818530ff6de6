// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served): the browser-chrome callbacks, on the platform WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
