/*
 * Invokes the given action at once, on the caller's thread, with no wrapping.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal fun StudentRegisterQueryFragment.distributionRecordsAction(action: () -> Unit) {
    action()
}
