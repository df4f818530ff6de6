/*
 * Callback that forwards an error code and message to the fragment's error toast.
 */
package com.lorrovex.hyxs.ui.fragment

internal class ToastErrorAction(private val fragment: CallHistoryPayFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}
