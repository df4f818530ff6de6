/*
 * Calls the callback in place and returns its result.
 */
package app.network.request

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.runCallback(callback: () -> Unit) = callback()
