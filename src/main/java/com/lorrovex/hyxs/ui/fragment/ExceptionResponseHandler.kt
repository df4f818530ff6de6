/*
 * Reports a thrown exception to the failure callback as code -1.
 */
package com.lorrovex.hyxs.ui.fragment

// 统一处理异常回调
class ExceptionResponseHandler(private val function: (code: Int, message: String) -> Unit, private val ex: Throwable) {
    fun handle() {
        // A null exception message becomes 未知错误.
        function.invoke(-1, ex.message ?: "未知错误")
    }
}
