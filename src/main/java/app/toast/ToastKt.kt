/*
 * Shows short or long toasts, first cancelling the previous toast, then building and showing the
 * new one on the main thread through the host's factory.
 */
package app.toast

import android.widget.Toast
import app.threading.MainThread

fun showShort(content: CharSequence?, anchor: Any? = null) =
    show(content, Toast.LENGTH_SHORT, anchor)

fun showLong(content: CharSequence?, anchor: Any? = null) =
    show(content, Toast.LENGTH_LONG, anchor)

private fun show(content: CharSequence?, duration: Int, anchor: Any?) {
    // Null content returns here, so any toast already on screen is left alone.
    if (content == null) return

    with(ToastHost) {
        toast?.cancel()
        MainThread.runOnMainThread {
            toast = toastFactory.makeToast(context, content, duration, anchor)
            toast?.show()
        }
    }
}
