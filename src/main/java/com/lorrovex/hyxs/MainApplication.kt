/*
 * At process start, stores the application context in the shared holder, then sets up HTTP
 * configuration, the database and the NoHttp client with the backend interceptor. Its companion
 * exposes the holder, and a context getter that throws until onCreate has stored the context.
 */
package com.lorrovex.hyxs

import android.app.Application
import android.content.Context
import com.lorrovex.hyxs.api.HttpConfig
import com.lorrovex.hyxs.databean.db.DBManage
import com.yanzhenjie.nohttp.NoHttp
import okhttp3.OkHttpClient

/**
 * The app's Application: keeps the application context for [TxcA] and [AppContextHolder]
 * callers and runs the start-up init.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the init calls, so any of them that reads the shared context finds it already
        // there.
        contextHolder.appContext = this
        HttpConfig.init(this)
        DBManage.init(this)
        // ApiRequester's queue sends through NoHttp: the same backend setting applies to it
        NoHttp.initialize(OkHttpClient.Builder().addInterceptor(HttpConfig.backendInterceptor).build())
    }

    companion object {
        @JvmField
        val contextHolder: AppContextHolder = AppContextHolder.INSTANCE

        @JvmStatic
        fun getContext(): Context = AppContextHolder.requireAppContext()
    }
}
