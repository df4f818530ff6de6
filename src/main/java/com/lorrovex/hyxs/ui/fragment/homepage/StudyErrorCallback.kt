/*
 * Passes an error code and message on to the fragment's toastError, for use as an (Int, String)
 * callback.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

// Error Tip
internal class StudyErrorCallback internal constructor(private val fragment: StudyFragment) : (Int, String) -> Unit {

    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }


}
