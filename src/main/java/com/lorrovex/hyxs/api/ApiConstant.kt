/*
 * Groups fixed API settings in one object: the function path segment, current and outdated server
 * base addresses, the signing salt, numeric result codes for success, empty and unknown errors,
 * and parameter names excluded from signing.
 */
package com.lorrovex.hyxs.api

object ApiConstant {
    //<editor-fold desc="API相关常量">

    /** 函数名称的路径 */
    const val PATH_FUNCTION = "function"
    /** 服务器地址 */
    const val SERVER = "http://restfulapi.server.example/"
    /** 旧的服务器地址 */
    const val OUTDATED_SERVER = "http://api.server.example/"
    /** 签名盐值 */
    const val SIGN_SALT = "SIGN_SALT_PLACEHOLDER"

    /** 请求返回码：成功 */
    const val CODE_SUCCESS = 0
    /** 请求返回码：数据为空 */
    const val CODE_EMPTY = 1
    /** 请求返回码：未知错误 */
    const val UNKNOWN_ERROR_CODE = -1

    /** 排除签名参数 */
    val EXCLUDE_SIGNATURE_PARAMETERS = arrayOf(
        "Image"
    )

    //</editor-fold>
}
