// Stand-in for com.drake.net (liangjingkanji/Net, not served): coroutine scopes with catch/finally, tied to a lifecycle.
package com.drake.net.scope

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    protected var catch: (AndroidScope.(Throwable) -> Unit)? = null
    protected var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) cancel()
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        start()
        launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.DEFAULT) { block() }.invokeOnCompletion { finally(it) }
        return this
    }

    protected open fun start() {}

    protected open fun catch(e: Throwable) {
        catch?.invoke(this, e) ?: handleError(e)
    }

    protected open fun finally(e: Throwable?) {
        if (e != null && e !is CancellationException) catch(e)
        finally?.invoke(this, e)
    }

    open fun catch(block: AndroidScope.(Throwable) -> Unit = {}): AndroidScope {
        this.catch = block
        return this
    }

    open fun finally(block: AndroidScope.(Throwable?) -> Unit = {}): AndroidScope {
        this.finally = block
        return this
    }

    open fun handleError(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }

    open fun cancel(cause: CancellationException? = null) {
        (this as CoroutineScope).cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) = cancel(CancellationException(message).apply { initCause(cause) })

}

/**
 * Adds nothing to AndroidScope in this stub, while the library's class also offers preview and
 * cache reading.
 */
open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher)

/** Shows a dialog while the block runs and dismisses it when done. */
open class DialogCoroutineScope(
    val dialog: Dialog?,
    lifecycleOwner: LifecycleOwner? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetCoroutineScope(lifecycleOwner, Lifecycle.Event.ON_DESTROY, dispatcher) {
    override fun start() {
        dialog?.setOnDismissListener { cancel() }
        dialog?.show()
    }

    override fun finally(e: Throwable?) {
        super.finally(e)
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
    }
}
