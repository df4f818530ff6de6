/*
 * Coroutine exception handler that only logs the exception's message at debug level, using an
 * empty string when the message is null.
 */
package com.lorrovex.hyxs.helper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is handed to the context element, so a coroutine context finds this instance under that
 * key.
 */
private class ChannelPushIdExceptionHandler(key: CoroutineExceptionHandler.Key):CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogHelper.debug("获取华为渠道信息异常 , ${exception.message ?: ""} ...")
    }
}
