// Stand-in for com.drake.net (liangjingkanji/Net, not served): a hook run on each request before it is built.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
