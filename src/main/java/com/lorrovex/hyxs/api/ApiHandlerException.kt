package com.lorrovex.hyxs.api

/**
 * 自定义Api返回处理抛出异常
 */
class ApiHandlerException(
    code: Int = -1,
    message: String
): RuntimeException("code = $code , error = $message")
