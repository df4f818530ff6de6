/*
 * Waits 500 ms, then resets the page index to 0 and relaunches loading only if the adapter's data
 * is still empty.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import kotlinx.coroutines.delay

internal class EmptyStateDelayCoroutine(private val stage: UserDynamicFragment) {

    suspend fun run() {
        delay(500)

        if (stage.adapter().data.isEmpty()) {
            stage.setPageIndex(0)
            stage.launchLoad()
        }
    }
}
