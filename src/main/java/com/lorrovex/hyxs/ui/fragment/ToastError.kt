/*
 * Forwards a failure code and message to the fragment's error toast.
 */
package com.lorrovex.hyxs.ui.fragment

private class ToastError(private val fragment: ECardLocationFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}
