/*
 * Holds three ApiService instances, one per base host, plus a Gson for callers. Each service is
 * built through ApiClient on first access and then reused. This Gson differs from ApiConfig.gson
 * in one way: whole-number doubles serialize without a fractional part.
 */
package com.lorrovex.hyxs.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

object ApiServices {
    val apiService: ApiService by lazy {
        createApiService()
    }
    val restfulService: ApiService by lazy {
        createRestfulService()
    }
    val coreService: ApiService by lazy {
        createCoreService()
    }

    val gson: Gson by lazy { createGson() }

    // The getter form some callers write; each returns the property above.
    @JvmName("restfulServiceOf")
    fun getRestfulService(): ApiService = restfulService
    @JvmName("apiServiceOf")
    fun getApiService(): ApiService = apiService
    @JvmName("gsonOf")
    fun getGson(): Gson = gson

    // Whole-number doubles are written as longs, without a fractional part
    private fun createGson(): Gson {
        // Example: 3.0 equals 3 converted back, so it is written as 3; 3.5 does not, so it stays
        // 3.5. NaN and values past the long range also fail the check and stay doubles.
        val doubleSerializer = JsonSerializer<Double> { src, _, _ ->
            if (src == src.toLong().toDouble()) JsonPrimitive(src.toLong()) else JsonPrimitive(
                src
            )
        }
        // Both the primitive and the boxed Double class are registered, so the serializer covers
        // double and Double fields alike.
        return GsonBuilder()
            .registerTypeAdapter(Double::class.java, doubleSerializer)
            .registerTypeAdapter(Double::class.javaObjectType, doubleSerializer)
            .disableHtmlEscaping()
            .create()
    }

    private fun createCoreService(): ApiService {
        return ApiClient.createApiService("https://core.appservice.example/", ApiService::class.java)
    }

    private fun createApiService(): ApiService {
        return ApiClient.createApiService("https://api.appservice.example/", ApiService::class.java)
    }

    private fun createRestfulService(): ApiService {
        return ApiClient.createApiService("https://restfulapi.appservice.example/", ApiService::class.java)
    }
}
