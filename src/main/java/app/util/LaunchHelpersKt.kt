/*
 * Starts coroutines in Drake Net scopes, which may be plain, tied to a dialog and activity, or
 * cancelled by a lifecycle event. The fragment variants launch at once, then attach a cancel
 * observer to each view lifecycle the fragment later creates, so the first matching event on any
 * of them ends the job.
 */
package app.util

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope

/**
 * Tied to no lifecycle, so the caller must cancel the returned scope itself.
 */
fun launchIn(
    dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit
) = NetCoroutineScope(dispatcher = dispatcher).launch(block)

/**
 * Binds to the host activity, so requireActivity throws if the fragment is not attached.
 */
fun Fragment.launchInFragment(
    dialog: Dialog? = null,
    disposable: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = DialogCoroutineScope(dialog, requireActivity(), dispatcher).launch(block)

fun FragmentActivity.launchInActivity(
    dialog: Dialog? = null,
    disposable: Boolean? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = DialogCoroutineScope(dialog, this, dispatcher).launch(block)

/**
 * Observes with the fragment as owner, so delivery stops once the fragment itself is destroyed. A
 * null owner, sent while no view exists, is skipped.
 */
fun Fragment.launchUntilFragmentEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = NetCoroutineScope(dispatcher = dispatcher).launch(block).also { task ->
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycle?.addObserver(ScopeCancelObserver(lifeEvent, task))
    }
}

/**
 * Same as launchUntilFragmentEvent but with an AndroidScope, cancelled through JobCancelObserver.
 */
fun Fragment.launchUntilViewEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = AndroidScope(dispatcher = dispatcher).launch(block).also { task ->
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycle?.addObserver(JobCancelObserver(lifeEvent, task))
    }
}

/**
 * The owner and event go straight to AndroidScope, which ties cancellation to this owner.
 */
fun LifecycleOwner.launchUntilOwnerEvent(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = AndroidScope(this, lifeEvent, dispatcher).launch(block)
