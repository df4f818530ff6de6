/*
 * Waits 500 ms, then resets index and reloads dynamics if the adapter is empty.
 */
package com.lorrovex.hyxs.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun deleteDynamicReload(fragment: ClassDynamicFragment) {
    delay(500L)
    if (fragment.adapter.data.isEmpty()) {
        fragment.index = 0
        fragment.loadDynamic(false)
    }
}
