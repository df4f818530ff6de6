/*
 * Stamps every request passing through it with a login_Id header that holds LocalKvStore's current
 * loginId. The value is read again for each request. addHeader appends, so an existing login_Id
 * header is kept alongside the new one.
 */
package com.lorrovex.hyxs.api

import com.lorrovex.hyxs.helper.LocalKvStore
import okhttp3.Interceptor
import okhttp3.Response

class LoginIdInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("login_Id", LocalKvStore.loginId)
            .build()
        return chain.proceed(request)
    }
}
