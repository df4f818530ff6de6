/*
 * Shared toast state: the context toasts are built with, the most recent toast so it can be
 * cancelled, and the factory creating them.
 */
package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import app.ui.toast.ToastFactory
import com.lorrovex.hyxs.TxcA

/**
 * Toasts are shown with the application context.
 */
@SuppressLint("StaticFieldLeak")
object ToastHost {
    val context: Context get() = TxcA.context
    var toast: Toast? = null
    var toastFactory: ToastFactory = ToastFactory.DEFAULT
}
