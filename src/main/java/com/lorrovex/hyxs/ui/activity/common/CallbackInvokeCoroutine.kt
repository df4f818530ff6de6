/*
 * Invokes the given callback inline, in whatever coroutine context calls it.
 */
package com.lorrovex.hyxs.ui.activity.common

internal suspend inline fun CallbackInvokeCoroutine(callback: () -> Unit) = callback()
