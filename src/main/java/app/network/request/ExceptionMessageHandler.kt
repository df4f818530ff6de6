/*
 * Reports a throwable as code -1 with its message or "未知错误".
 */
package app.network.request

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.handleExceptionMessage(
    callback:(code:Int,message:String)->Unit,
    e: Throwable
) = callback(-1, e.message?:"未知错误")
