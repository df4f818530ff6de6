/*
 * Shows only the message through the fragment's toastInfo; the detail argument is not used.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

// Info Tip
internal class StudyInfoCallback internal constructor(private val fragment: StudyFragment) : (String, String) -> Unit {

    override fun invoke(message: String, detail: String) {
        fragment.toastInfo(message)
    }
}
