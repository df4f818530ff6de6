/*
 * Invokes an optional callback on the main dispatcher, and does nothing when it is null.
 */
package app.network.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 回调执行器，在 Main 线程执行回调
internal suspend fun CallbackRunner(
    action: (() -> Unit)?
) {
    action?.let { callback -> withContext(Dispatchers.Main) { callback() } }
}
