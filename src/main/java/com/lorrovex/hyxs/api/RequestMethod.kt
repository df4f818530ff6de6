package com.lorrovex.hyxs.api

/**
 * Http请求方式
 *
 * @property GET GetRequest请求
 * @property POST PostRequest请求
 * @property PUT PutRequest请求
 * @property DELETE DeleteRequest请求
 * @property HEAD HeadRequest请求
 * @property PATCH PatchRequest请求
 * @property OPTIONS OptionsRequest请求
 * @property TRACE TraceRequest请求
 */
/** The name some callers use for [RequestMethod]. */
typealias HttpMethod = RequestMethod

enum class RequestMethod(val value: String) {

    GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE"),
    HEAD("HEAD"), PATCH("PATCH"), OPTIONS("OPTIONS"), TRACE("TRACE");

    companion object {
        /**
         * 反转String获取[RequestMethod]方式
         *
         * @param method 请求方式
         * @return Method [RequestMethod]
         */
        fun reverse(method: String?) =
            when ((if (method.isNullOrBlank()) "GET" else method).uppercase()) {
                "GET" -> GET
                "POST" -> POST
                "PUT" -> PUT
                "DELETE" -> DELETE
                "HEAD" -> HEAD
                "PATCH" -> PATCH
                "OPTIONS" -> OPTIONS
                "TRACE" -> TRACE
                else -> GET
            }
    }

    /**
     * 是否允许请求体
     */
    fun allowRequestBody() = when (this) {
        // DELETE is allowed a body here, alongside POST, PUT and PATCH.
        POST, PUT, PATCH, DELETE -> true
        else -> false
    }
}
