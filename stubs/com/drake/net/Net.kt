// Stand-in for com.drake.net (liangjingkanji/Net, not served): synchronous requests and the debug log.
package com.drake.net

import android.util.Log
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest

object Net {
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): UrlRequest =
        UrlRequest().apply { setPath(path); method = Method.GET; tag(tag); block?.invoke(this) }

    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply { setPath(path); method = Method.POST; tag(tag); block?.invoke(this) }

    fun put(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply { setPath(path); method = Method.PUT; tag(tag); block?.invoke(this) }

    fun debug(vararg message: Any?) {
        if (NetConfig.debug) Log.d("NET_LOG", message.joinToString())
    }
}
