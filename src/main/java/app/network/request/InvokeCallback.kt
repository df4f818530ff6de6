/*
 * Runs the callback at once, inline, on the caller's coroutine.
 */
package app.network.request

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.invokeCallback(callback:()->Unit){
    callback()
}
