/*
 * Forwards a code and message to the fragment's error toast as a two-argument callback.
 */
package com.lorrovex.hyxs.ui.fragment

internal class SendMessageError(private val fragment: ECardMessageFragment) : (Int, String) -> Unit {

    override fun invoke(code: Int, throwable: String) {
        fragment.toastError(code, throwable)
    }
}
