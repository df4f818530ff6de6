/*
 * Handles a failed admit-batch call that reports a numeric code: it clears the batch label, shows
 * an error toast and offers a retry.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.widget.TextView
import com.lorrovex.hyxs.R

private class AdmitBatchApiError(private val context: UniversityAdmitBatchFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        context.requireView().findViewById<TextView>(R.id.tv_admit_batch).text = ""
        context.toastError(code, message)
        // The retry action calls getBatch again.
        context.showLoadingErrorView { context.getBatch() }
    }
}
