package app.toast

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import app.toast.factory.ToastFactory

/**
 * Holding a Context in a singleton needs the lint suppression; context must be set before any
 * toast is shown.
 */
@SuppressLint("StaticFieldLeak")
object ToastHost {
    lateinit var context: Context
    var toast: Toast? = null
    var toastFactory: ToastFactory = ToastFactory
}
