/*
 * Shows short toasts one at a time, cancelling the previous toast first. A null message is
 * dropped.
 */
package app.util

import android.widget.Toast
import com.lorrovex.hyxs.TxcA

/**
 * Toast 管理器，确保快速展示 Toast 时旧 Toast 会被立即撤回
 */
object ToastManager {

    private var currentToast: Toast? = null

    @JvmStatic
    fun showToast(message: String?) {
        if (message == null) return
        // currentToast is touched only in here, so all its reads and writes happen on the main
        // thread.
        runOnMainThread {
            currentToast?.cancel()
            currentToast = Toast.makeText(TxcA.context, message, Toast.LENGTH_SHORT)
            currentToast?.show()
        }
    }
}
