/*
 * Runs a block on the main thread, inline if already there, else posted to one shared Handler, so
 * the caller returns before the block runs.
 */
package app.util

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy {
    Handler(Looper.getMainLooper())
}

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
    } else {
        mainHandler.post { block.invoke() }
    }
}
