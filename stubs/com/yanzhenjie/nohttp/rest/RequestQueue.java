// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): sends requests with OkHttp off the main thread and
// reports to the listener on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class RequestQueue {
    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Object> cancelled = ConcurrentHashMap.newKeySet();

    public RequestQueue(OkHttpClient client) {
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        main.post(() -> listener.onStart(what));
        executor.execute(() -> {
            T result = null;
            Exception error = null;
            try (okhttp3.Response response = client.newCall(request.toOkHttp()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                result = (T) new JSONObject(text);
            } catch (Exception e) {
                error = e;
            }
            final T value = result;
            final Exception failure = error;
            main.post(() -> {
                if (request.getCancelSign() != null && cancelled.remove(request.getCancelSign())) return;
                Response<T> answer = new Response<T>() {
                    public T get() { return value; }
                    public Exception getException() { return failure; }
                };
                if (failure == null) listener.onSucceed(what, answer); else listener.onFailed(what, answer);
                listener.onFinish(what);
            });
        });
    }

    public void cancelBySign(Object sign) {
        cancelled.add(sign);
    }
}
