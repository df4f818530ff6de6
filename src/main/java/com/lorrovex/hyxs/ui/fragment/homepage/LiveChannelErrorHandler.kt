/*
 * Shows a channel request's error code and message as an error toast on StudyFragment.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

private class LiveChannelErrorHandler(
    private val studyFragment: StudyFragment
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        studyFragment.toastError(code, message)
    }
}
