/*
 * Replaces a view's click listener with a throttled one, 500 ms by default.
 */
package app.status

import android.view.View
import java.util.concurrent.TimeUnit

fun View.setThrottledClickListener(
    delayMillis: Long = 500L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    block: (View) -> Unit
) {
    setOnClickListener(ThrottledClickListener(delayMillis, unit, block))
}
