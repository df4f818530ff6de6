// Stand-in for com.drake.net (liangjingkanji/Net, not served): Get/Post/Put in a coroutine scope, run on OkHttp.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    UrlRequest().run {
        setPath(path)
        method = Method.GET
        tag(tag)
        okHttpRequest.setKType(typeOf<M>())
        block?.invoke(this)
        execute<M>()
    }
})

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = body(path, Method.POST, tag, block)

inline fun <reified M> CoroutineScope.Put(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = body(path, Method.PUT, tag, block)

@PublishedApi
internal inline fun <reified M> CoroutineScope.body(
    path: String,
    method: Method,
    tag: Any?,
    noinline block: (BodyRequest.() -> Unit)?
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    BodyRequest().run {
        setPath(path)
        this.method = method
        tag(tag)
        okHttpRequest.setKType(typeOf<M>())
        block?.invoke(this)
        execute<M>()
    }
})
