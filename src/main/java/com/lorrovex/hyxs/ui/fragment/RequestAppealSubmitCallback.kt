/*
 * Wraps a plain callback as a suspending function of a CoroutineScope, ignoring the scope.
 */
package com.lorrovex.hyxs.ui.fragment

import kotlinx.coroutines.CoroutineScope

class RequestAppealSubmitCallback(private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback()
    }
}
