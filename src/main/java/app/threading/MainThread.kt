/*
 * Runs a callback on the main thread, inline when the caller is already there.
 */
package app.threading

import android.os.Handler
import android.os.Looper

object MainThread {
    fun runOnMainThread(block: ()->Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            // A posted block runs later, after this call returns.
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
