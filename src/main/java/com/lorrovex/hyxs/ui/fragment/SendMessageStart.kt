/*
 * Runs block on the main dispatcher, suspending the caller until it returns.
 */
package com.lorrovex.hyxs.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendMessageStart(block: () -> Unit) = withContext(Dispatchers.Main) {
    block()
}
