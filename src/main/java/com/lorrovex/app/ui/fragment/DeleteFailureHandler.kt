/*
 * Coroutine exception handler bound to one file item; when its coroutine fails with an uncaught
 * exception, it records that item and the exception message in a list the caller owns.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.databean.FileItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 记录删除失败的文件及其错误信息。
 */
class DeleteFailureHandler(
    private val files: MutableList<Pair<FileItem, String>>,
    private val item: FileItem
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message is stored as an empty string.
        files += item to (exception.message ?: "")
    }
}
