package app.util

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import launcher.ActivityTaskHandle
import launcher.TaskContext
import launcher.TaskHandle

fun launchIn(
    dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit
) = TaskContext(dispatcher= dispatcher).start(block)

fun Fragment.launchInFragment(
    dialog: Dialog? = null,
    disposable: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = ActivityTaskHandle(
    requireActivity(), dialog, disposable, dispatcher
).start(block)

fun FragmentActivity.launchInActivity(
    dialog: Dialog? = null,
    disposable: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = ActivityTaskHandle(
    this, dialog, disposable, dispatcher
).start(block)

/**
 * The cancel observer is added to each new view lifecycle, not to the fragment's own lifecycle.
 */
fun Fragment.launchUntilFragmentEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = TaskContext(dispatcher = dispatcher).start(block).also { task ->
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycle?.addObserver(ScopeCancelObserver(lifeEvent, task))
    }
}

/**
 * Same as launchUntilFragmentEvent but with a TaskHandle, cancelled through JobCancelObserver.
 */
fun Fragment.launchUntilViewEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = TaskHandle(dispatcher = dispatcher).start(block).also { task ->
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycle?.addObserver(JobCancelObserver(lifeEvent, task))
    }
}

/**
 * The owner and event go straight to TaskHandle, which ties cancellation to this owner.
 */
fun LifecycleOwner.launchUntilOwnerEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = TaskHandle(this, lifeEvent, dispatcher).start (block)
