/*
 * A coroutine exception handler that records an uncaught failure as a file and message pair in a
 * shared results list.
 */
package com.lorrovex.app.ui.fragment

import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UploadErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val uploadResults: MutableList<Pair<File, String>>,
    private val file: File
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Falls back to a fixed network-error message when the exception has no message.
        uploadResults.add((file to (exception.message ?: "网路异常")))
    }
}
