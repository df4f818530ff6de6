/*
 * A click listener that runs its block at most once per delay window and drops clicks that come
 * too soon.
 */
package app.status

import android.view.View
import java.util.concurrent.TimeUnit

internal class ThrottledClickListener(
    private val delayMillis: Long,
    private val unit: TimeUnit,
    private val block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With a 500 ms delay, a click 500 ms after the last accepted one is dropped, because the
        // test is strictly greater.
        if (currentTime - lastClickTime > unit.toMillis(delayMillis)) {
            lastClickTime = currentTime
            block(v)
        }
    }
}
