package com.lorrovex.hyxs.api

import android.app.Application
import com.blankj.utilcode.util.AppUtils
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
import com.google.gson.GsonBuilder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.helper.LogHelper
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

object HttpConfig {

    /**
     * 请求地址.
     */
    const val SERVER_IP_V1 = "http://api.campus-service.example/"

    const val SERVER_IP_V2 = "http://restfulapi.campus-service.example/api/"

    private val isDebug = false

    /**
     * HTTP请求图片头地址
     */
    const val IMAGE_ADDRESS = "http://image.campus-service.example/DataImages/"

    val String.joinImageAddress: String
        get() = "$IMAGE_ADDRESS${this}.jpg"

    /**
     * 公用Gson
     */
    val GLOBAL_GSON = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    fun init(application: Application) {
        initBRV(application)
        //配置NET
        NetConfig.initialize(SERVER_IP_V2) {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            //打印错误日志
            setDebug(isDebug)

            //GSON
            setConverter(GsonConvert())

            setDialogFactory { context ->
                BubbleDialog(context, "请稍等").apply {
                    setCanceledOnTouchOutside(false)
                }
            }
            ApiErrorHandler.apply {
                setErrorHandler(this)
            }
            if (isDebug && AppUtils.isAppDebug()) {
                addInterceptor(OkHttpProfilerInterceptor())
                addInterceptor(
                    HttpLoggingInterceptor { message ->
                        LogHelper.network(message)
                    }.setLevel(HttpLoggingInterceptor.Level.BODY)
                )
                addInterceptor(
                    ChuckerInterceptor
                        .Builder(TxcA.context)
                        .maxContentLength(1024 * 1000L)
                        .build()
                )
            }
        }
    }

    /**
     * 配置BRV的初始化
     */
    private fun initBRV(application: Application) {
        // 设置BRV全局modelId
        BRV.modelId = 1
        /**
         * [com.drake.statelayout.StateLayout]
         */
        StateConfig.emptyLayout = R.layout.layout_state_empty
        StateConfig.errorLayout = R.layout.layout_state_error
        StateConfig.loadingLayout = R.layout.layout_state_loading
        StateConfig.setRetryIds(R.id.layout_state_refresh)

        PageRefreshLayout.startIndex = 0

        //修改默认的Smartrefresh样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            MaterialHeader(application)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            ClassicsFooter(application)
        }
    }
}
