package com.lorrovex.hyxs.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every call returns Response so callers can check HTTP status without an exception; string bodies
 * need a scalar-capable converter.
 */
interface ApiService {

    /**
     * POST API URL
     */
    @POST("api/{function}")
    suspend fun post(
        @Path("function") function: String,
        @Body parameter: Any
    ): Response<String>

    /**
     * POST API URL (Streaming For Pay)
     */
    @POST
    @Streaming
    suspend fun pay(
        @Url url: String,
        @Body parameter: ApiPayRequest,
        @HeaderMap headers: Map<String, String>,
    ): Response<String>

    /**
     * PUT API URL (Streaming)
     */
    @Multipart
    @PUT("api/{function}")
    @Streaming
    suspend fun put(
        @Path("function") function: String,
        @Part("json") parameter: Any,
        @Part files: List<MultipartBody.Part>
    ): Response<String>

    /**
     * POST OUTDATED API URL
     */
    @FormUrlEncoded
    @POST("{function}")
    @Streaming
    suspend fun outdated(
        @Path("function") function: String,
        @FieldMap parameter: Map<String, @JvmSuppressWildcards Any>
    ): Response<String>

    /**
     * GET API URL, the parameters as the query
     */
    @GET("api/{function}")
    suspend fun getByQuery(
        @Path("function") function: String,
        @QueryMap parameter: Map<String, @JvmSuppressWildcards Any>
    ): Response<String>

    /**
     * POST API URL, the body as JSON (the form the request helpers call; same as [post])
     */
    @POST("api/{function}")
    suspend fun postJson(
        @Path("function") function: String,
        @Body parameter: Any
    ): Response<String>

    /**
     * PUT API URL, the JSON as part "json" beside the files (the form the request helpers call; same as [put])
     */
    @Multipart
    @PUT("api/{function}")
    @Streaming
    suspend fun uploadMultipart(
        @Path("function") function: String,
        @Part("json") parameter: Any,
        @Part files: List<MultipartBody.Part>
    ): Response<String>

    /**
     * POST OUTDATED API URL as a form (the form the request helpers call; same as [outdated])
     */
    @FormUrlEncoded
    @POST("{function}")
    @Streaming
    suspend fun postFormStreaming(
        @Path("function") function: String,
        @FieldMap parameter: Map<String, @JvmSuppressWildcards Any?>
    ): Response<String>

    /**
     * GET File(Streaming)
     */
    @GET
    @Streaming
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * GET Custom Text
     */
    @GET
    suspend fun getCustom(@Url url: String): Response<String>

}
