// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): makes request queues and requests; the work goes to OkHttp.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONObject;

import okhttp3.OkHttpClient;

public final class NoHttp {
    private static OkHttpClient client = new OkHttpClient();

    private NoHttp() {
    }

    /** The client every queue made after this call sends its requests with. */
    public static void initialize(OkHttpClient okHttpClient) {
        // The library's initialize takes a Context or an InitializationConfig, not an
        // OkHttpClient.
        client = okHttpClient;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(client);
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }
}
