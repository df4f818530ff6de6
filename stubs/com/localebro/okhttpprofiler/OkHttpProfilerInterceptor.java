// Stand-in for OkHttp Profiler (com.itkacher.okhttpprofiler, not served): an interceptor that passes every call through.
package com.localebro.okhttpprofiler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpProfilerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Logs nothing, unlike the real profiler.
        return chain.proceed(chain.request());
    }
}
