/*
 * Shows the message as an info toast; the body argument is ignored.
 */
package com.lorrovex.hyxs.ui.fragment

private class ToastInfo(private val fragment: ECardLocationFragment) : (String, String) -> Unit {
    override fun invoke(message: String, body: String) {
        fragment.toastInfo(message)
    }
}
