// Stand-in for com.localebro.okhttpprofiler (OkHttpProfiler, not served): an interceptor that passes requests on unchanged.
package com.localebro.okhttpprofiler

import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
