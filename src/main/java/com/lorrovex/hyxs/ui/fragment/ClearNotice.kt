/*
 * Callback that calls the fragment's notice update with no message argument.
 */
package com.lorrovex.hyxs.ui.fragment

private class ClearNotice(private val fragment: ECardLocationFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateNoticeMessage()
    }
}
