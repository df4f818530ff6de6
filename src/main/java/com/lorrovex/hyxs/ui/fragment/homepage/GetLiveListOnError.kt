/*
 * Callback that passes an error code and message to the study fragment's toastError.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class GetLiveListOnError(
    private val fragment: StudyFragment
) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}
