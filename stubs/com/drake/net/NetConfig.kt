// Stand-in for com.drake.net (liangjingkanji/Net, not served): global configuration; requests run on OkHttp.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.exception.NetException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object NetConfig {
    var app: Context? = null
    var host: String = ""
    var debug: Boolean = false
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT
    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT
    var dialogFactory: NetDialogFactory? = null
    var requestInterceptor: RequestInterceptor? = null

    /** As Net's own interceptor does: a failed call surfaces as a NetException of its request. */
    private val netExceptionInterceptor = Interceptor { chain ->
        try {
            chain.proceed(chain.request())
        } catch (e: NetException) {
            throw e
        } catch (e: IOException) {
            throw NetException(chain.request(), e.message, e)
        }
    }

    /** Sets the host prepended to relative paths and builds the client from [config]. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context as? Application ?: context.applicationContext
        okHttpClient = OkHttpClient.Builder().addInterceptor(netExceptionInterceptor).apply(config).build()
    }
}
