/*
 * Runs suspend blocks on a chosen dispatcher (IO by default) under a SupervisorJob, so one failing
 * block does not cancel the others. An optional lifecycle observer cancels the whole scope when
 * the given event arrives. Uncaught exceptions go through exceptionHandler to the catch callback,
 * or to handleError when no callback is set. Each launched block reports its end to the finally
 * callback. Both callbacks are fields read only when an error or completion happens, so catch {}
 * and finally {} chained after launch still apply.
 */
package com.lorrovex.hyxs.databean.db

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.Net
import com.drake.net.utils.runMain
import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DBScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    CoroutineScope, Closeable {
    protected var `catch`: ((DBScope, Throwable) -> Unit)? = null
    protected var `finally`: ((DBScope, Throwable?) -> Unit)? = null

    /**
     * Observers are added on the main thread through runMain; with a null owner nothing is
     * observed, and the scope lives until it is cancelled or closed.
     */
    init {
        runMain {
            lifecycleOwner?.lifecycle?.addObserver(
                LifecycleEventObserver { _, event ->
                    if (lifeEvent == event) cancel()
                }
            )
        }
    }
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            `catch`(exception)
        }
    }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    open fun launch(block: suspend CoroutineScope.() -> Unit): DBScope {
        // The completion handler gets null on normal completion and the throwable otherwise, which
        // includes a CancellationException after cancel.
        launch(EmptyCoroutineContext) { block() }.invokeOnCompletion { `finally`(it) }
        return this
    }

    protected open fun `catch`(e: Throwable) {
        `catch`?.invoke(this, e) ?: handleError(e)
    }

    protected open fun `finally`(e: Throwable?) {
        `finally`?.invoke(this, e)
    }

    open fun `catch`(block: DBScope.(Throwable) -> Unit = {}): DBScope {
        `catch` = block
        return this
    }

    open fun `finally`(block: DBScope.(Throwable?) -> Unit = {}): DBScope {
        `finally` = block
        return this
    }

    open fun handleError(e: Throwable) {
        Net.debug(e)
    }

    /**
     * Cancelling the SupervisorJob cancels every block launched here; close and the lifecycle
     * observer both end up here.
     */
    open fun cancel(cause: CancellationException? = null) {
        coroutineContext[Job]?.cancel(cause)
    }

    open fun cancel(message: String, cause: Throwable? = null) {
        cancel(CancellationException(message, cause))
    }

    override fun close() {
        cancel()
    }

}
