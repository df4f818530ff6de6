/*
 * Invokes the given callback once, synchronously, from a suspending context.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal suspend fun distributionRecordsCallback(callback: () -> Unit) {
    callback()
}
