package com.lorrovex.hyxs.api

import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drake.brv.PageRefreshLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrovex.hyxs.MainApplication
import com.lorrovex.hyxs.helper.AppLog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object ApiConfig {

    /**
     * Constant false, so the logging interceptors below are never added.
     */
    private val DEBUG = false

    val isDebug: Boolean get() = DEBUG

    fun imageUrl(name: String): String {
        return "https://image.appservice.example/DataImages/$name.jpg"
    }

    /**
     * Shared Gson instance that ResponseConverter uses for every parse.
     */
    val gson: Gson = GsonBuilder().c().create()

    fun init(application: Application) {
        // UI defaults are set before HTTP setup, so they are in place before any request can run.
        initUi(application)
        e1.b_2.m("https://restfulapi.appservice.example/api/") {
            configureHttp(this)
        }
    }

    private fun configureHttp(builder: OkHttpClient.Builder) {
        builder.apply {
            // All three timeouts are 60 seconds, so a stalled request fails after a minute at each
            // phase.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            m1.a_2.c(
                this,
                isDebug
            )
            // Registers the converter that maps API codes to success, logout or exceptions.
            m1.a_2.a(this, ResponseConverter())
            m1.a_2.d(this, ::createLoadingDialog)
            // Errors are routed through ErrorHandler, which shows an ApiException's message.
            m1.a_2.e(this, ErrorHandler)
            if (isDebug) {
                addInterceptor(
                    HttpLoggingInterceptor(::logHttp).setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                // Added only in debug builds, together with body-level logging.
                addInterceptor(
                    g0.a_2.a_3(MainApplication.contextHolder.appContext)
                        .b(1024000L)
                        .a()
                )
            }
        }
    }

    private fun createLoadingDialog(activity: FragmentActivity): Dialog {
        // Touching outside does not dismiss the loading dialog.
        return y1.a_2(activity, "请稍等")
            .apply { setCanceledOnTouchOutside(false) }
    }


    private fun logHttp(message: String) {
        AppLog.logNetwork(message)
    }

    private fun initUi(application: Application) {
        c1.a_2.a.f(1)
        w1.c_2.k(2131427839)
        w1.c_2.l(2131427840)
        w1.c_2.m(2131427841)
        w1.c_2.n(2131231762)
        PageRefreshLayout.m1.a(0)
        // Header and footer are built from the Application, not the passed context, so they never
        // hold an Activity.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: I5.f_2 ->
            createRefreshHeader(application, context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: I5.f_2 ->
            createRefreshFooter(application, context, layout)
        }
    }

    private fun createRefreshHeader(
        application: Application,
        context: Context,
        layout: I5.f_2
    ): I5.d_2 {
        return MaterialHeader(application)
    }

    private fun createRefreshFooter(
        application: Application,
        context: Context,
        layout: I5.f_2
    ): I5.c_2 {
        return ClassicsFooter(application)
    }
}
