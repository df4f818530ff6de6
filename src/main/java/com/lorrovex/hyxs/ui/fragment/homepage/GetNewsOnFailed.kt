/*
 * Passes a failed news request's code and message to the fragment's error toast.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class GetNewsOnFailed(private val fragment: UniversityChoiceFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}
