/*
 * Builds Retrofit service proxies on top of OkHttp. General services share one lazily created
 * client, so each service from createApiService reuses its connection pool, timeouts and
 * interceptor chain. Each download service gets a new client whose base URL is cut down to the
 * target's scheme and host. In debug builds, per ApiConfig.isDebug, the shared client and
 * createDownloadService add the logging and Chucker interceptors after the header-adding ones.
 */
package com.lorrovex.hyxs.api

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lorrovex.hyxs.TxcA
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import progress.ProgressInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {


    /**
     * Created on the first createApiService call; that same client then backs every service it
     * returns.
     */
    private val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }

    private val loggingInterceptor: HttpLoggingInterceptor by lazy { createLoggingInterceptor() }

    private fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
        retryOnConnectionFailure(true)
        connectTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so the login header is already
        // on the request when the backend interceptor and the debug interceptors see it.
        addInterceptor(LoginIdInterceptor())
        addInterceptor(HttpConfig.backendInterceptor)
        if (ApiConfig.isDebug) {
            addInterceptor(loggingInterceptor)
            addInterceptor(ChuckerInterceptor.Builder(TxcA.contextHolder.getAppContext()).build())
        }
    }.build()

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // 日志内容不输出
        return HttpLoggingInterceptor { }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Scalars is registered before Gson, so String and primitive bodies are read as plain text and
     * other types go through Gson; each call builds a new Retrofit but reuses okHttpClient.
     */
    fun <T> createApiService(baseUrl: String, apiService: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(apiService)
    }

    fun createDownloadService(downloadUrl: URI): ApiService {
        // Only scheme and host form the base URL, so path, query and any port of downloadUrl are
        // not part of it.
        val retrofitBuilder = Retrofit.Builder().baseUrl(downloadUrl.scheme + "://" + downloadUrl.host)
        val httpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            addInterceptor(HttpConfig.backendInterceptor)
            if (ApiConfig.isDebug) {
                addInterceptor(loggingInterceptor)
                // Chucker keeps at most 1024 * 1000 = 1,024,000 bytes of each body for this
                // client.
                addInterceptor(ChuckerInterceptor.Builder(TxcA.contextHolder.getAppContext()).maxContentLength(1024 * 1000).build())
            }
            retryOnConnectionFailure(true)
        }
        return retrofitBuilder.client(httpClientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(ApiService::class.java)
    }

    /**
     * No converter factories are registered, so only Retrofit's built-in body handling applies.
     * ProgressInterceptor receives the caller's ResultCallbacks, and no debug interceptors are
     * added to this client.
     */
    fun createProgressDownloadService(downloadUrl: URI, downloadHandler: ResultCallbacks): ApiService {
        val retrofitBuilder = Retrofit.Builder().baseUrl(downloadUrl.scheme + "://" + downloadUrl.host)
        val httpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(ProgressInterceptor(downloadHandler))
            addInterceptor(HttpConfig.backendInterceptor)
            retryOnConnectionFailure(true)
        }
        return retrofitBuilder.client(httpClientBuilder.build())
            .build().create(ApiService::class.java)
    }

}
