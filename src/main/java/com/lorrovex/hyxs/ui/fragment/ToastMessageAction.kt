/*
 * Callback that shows only the message as an info toast; the second argument is not used.
 */
package com.lorrovex.hyxs.ui.fragment

internal class ToastMessageAction(private val fragment: CallHistoryPayFragment) : (String, String) -> Unit {
    override fun invoke(message: String, onExtractCode: String) {
        fragment.toastInfo(message)
    }
}
