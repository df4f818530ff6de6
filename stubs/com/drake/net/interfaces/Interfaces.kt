// Stand-in for com.drake.net (liangjingkanji/Net, not served): error handler, dialog factory, progress listener.
package com.drake.net.interfaces

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drake.net.component.Progress
import com.drake.net.utils.TipUtils

interface NetErrorHandler {
    /** Shows the error's message as a toast. */
    fun onError(e: Throwable) {
        Log.w("NET", e)
        // Shows the raw message or class name, where the library turns common exception types into
        // its own message texts.
        TipUtils.toast(e.message ?: e.javaClass.simpleName)
    }

    fun onStateError(e: Throwable, view: View?) {
        onError(e)
    }

    companion object {
        @JvmField
        val DEFAULT = object : NetErrorHandler {}
    }
}

fun interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog
}

abstract class ProgressListener(var interval: Long = 500) {
    abstract fun onProgress(p: Progress)
}
