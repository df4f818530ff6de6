/*
 * Sets up the app-wide networking and list-screen defaults once, at startup. init first registers
 * the state-layout and refresh-layout defaults. It then gives Net a base URL and an OkHttp
 * builder, which configureHttp fills with timeouts, the response converter, the loading dialog,
 * the error handler and interceptors. Net's debug mode, the body logger and the Chucker
 * interceptor all follow the DEBUG constant. The gson here is a plain instance with HTML escaping
 * off, and ResponseConverter uses it to parse response bodies.
 */
package com.lorrovex.hyxs.api

import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.BRV
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.statelayout.StateConfig
import com.drake.tooltip.dialog.BubbleDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrovex.hyxs.MainApplication
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object ApiConfig {

    /**
     * Single switch read through isDebug by configureHttp for Net's debug flag and for the two
     * debug-only interceptors.
     */
    private val DEBUG = false

    val isDebug: Boolean get() = DEBUG

    fun imageUrl(name: String): String = GlideHelper.imageUrl(name)

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * UI defaults are set before Net is initialized, and requests made before this call do not get
     * the converter, dialog or error handler configured below.
     */
    fun init(application: Application) {
        initUi(application)
        NetConfig.initialize("https://restfulapi.appservice.example/api/") {
            configureHttp(this)
        }
    }

    private fun configureHttp(builder: OkHttpClient.Builder) {
        builder.apply {
            // Connect, read and write each wait up to 60 seconds before OkHttp gives up.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            setDebug(isDebug)
            setConverter(ResponseConverter())
            setDialogFactory(::createLoadingDialog)
            setErrorHandler(ErrorHandler)
            // Added before the debug interceptors, so OkHttp runs it first and the loggers see the
            // request after it has passed through.
            addInterceptor(HttpConfig.backendInterceptor)
            if (isDebug) {
                addInterceptor(
                    HttpLoggingInterceptor(::logHttp).setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                addInterceptor(
                    ChuckerInterceptor.Builder(MainApplication.contextHolder.getAppContext())
                        .maxContentLength(1024000L)
                        .build()
                )
            }
        }
    }

    /**
     * Built for Net's dialog-scoped requests; touching outside it does not dismiss it, so it stays
     * until Net closes it.
     */
    private fun createLoadingDialog(activity: FragmentActivity): Dialog {
        return BubbleDialog(activity, "请稍等")
            .apply { setCanceledOnTouchOutside(false) }
    }


    private fun logHttp(message: String) {
        AppLog.logNetwork(message)
    }

    private fun initUi(application: Application) {
        BRV.modelId = 1
        StateConfig.emptyLayout = R.layout.layout_state_empty
        StateConfig.errorLayout = R.layout.layout_state_error
        StateConfig.loadingLayout = R.layout.layout_state_loading
        // Clicking a view with the id label inside the state layouts triggers a retry.
        StateConfig.setRetryIds(R.id.label)
        // Paging counts from 0, so the first page loaded is index 0.
        PageRefreshLayout.startIndex = 0
        // Both the header and the footer are built from the Application context, not from the
        // context the refresh layout passes in.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createRefreshHeader(application, context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            createRefreshFooter(application, context, layout)
        }
    }

    private fun createRefreshHeader(
        application: Application,
        context: Context,
        layout: RefreshLayout
    ): RefreshHeader {
        return MaterialHeader(application)
    }

    private fun createRefreshFooter(
        application: Application,
        context: Context,
        layout: RefreshLayout
    ): RefreshFooter {
        return ClassicsFooter(application)
    }
}
