/*
 * Defines how Toasts are created. The default factory ignores the passed context and contentView
 * and builds a plain text toast on ToastHost.context.
 */
package app.ui.toast

import android.content.Context
import android.widget.Toast
import app.toast.ToastHost

interface ToastFactory {
    fun makeToast(context: Context, message: CharSequence, duration: Int, contentView: Any?): Toast

    object DefaultToastFactory : ToastFactory {
        override fun makeToast(context: Context, message: CharSequence, duration: Int, contentView: Any?): Toast {
            return Toast.makeText(ToastHost.context, message, duration)
        }
    }

    companion object {
        val DEFAULT: ToastFactory = DefaultToastFactory
    }
}
