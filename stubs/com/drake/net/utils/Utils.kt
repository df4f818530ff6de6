// Stand-in for com.drake.net (liangjingkanji/Net, not served): scope builders, runMain and toasts.
package com.drake.net.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(dispatcher = dispatcher).launch(block) as NetCoroutineScope

fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).launch(block)

fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent, dispatcher).launch(block)

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(this, lifeEvent, dispatcher).launch(block) as NetCoroutineScope

/**
 * The View is never used, so nothing cancels this scope when the view detaches, as the library's
 * version does.
 */
fun View.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(dispatcher = dispatcher).launch(block) as NetCoroutineScope

fun FragmentActivity.scopeDialog(
    dialog: Dialog? = NetConfig.dialogFactory?.onCreate(this),
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    dialog?.setCancelable(cancelable)
    return DialogCoroutineScope(dialog, this, dispatcher).launch(block) as NetCoroutineScope
}

fun Fragment.scopeDialog(
    dialog: Dialog? = NetConfig.dialogFactory?.onCreate(requireActivity()),
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    dialog?.setCancelable(cancelable)
    return DialogCoroutineScope(dialog, this, dispatcher).launch(block) as NetCoroutineScope
}

fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

object TipUtils {
    @JvmStatic
    fun toast(message: CharSequence?) {
        val context = NetConfig.app ?: return
        runMain { Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show() }
    }
}
