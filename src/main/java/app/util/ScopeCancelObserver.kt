/*
 * Cancels the wrapped AndroidScope when its lifecycle owner emits the single event given at
 * construction. Other events have no effect.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope

class ScopeCancelObserver(
    private val lifeEvent: Lifecycle.Event,
    private val task: AndroidScope
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifeEvent == event) {
            task.cancel()
        }
    }
}
