/*
 * Waits 500 ms, then resets index to 0 and reloads only when the adapter's list is empty.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import kotlinx.coroutines.delay

internal suspend inline fun deleteDynamicReload(fragment: DynamicFragment) {
    delay(500)
    if (fragment.adapter.data.isEmpty()) {
        fragment.index = 0
        fragment.loadDynamic()
    }
}
