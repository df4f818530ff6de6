/*
 * Handles a request failure that passes a message and then a code: it clears the batch label,
 * toasts the message and offers a retry.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.widget.TextView
import com.lorrovex.hyxs.R

private class AdmitBatchRequestError(private val context: UniversityAdmitBatchFragment) : (String, String) -> Unit {
    override fun invoke(message: String, code: String) {
        context.requireView().findViewById<TextView>(R.id.tv_admit_batch).text = ""
        context.toastInfo(message)
        // The retry action calls getBatch again.
        context.showLoadingErrorView { context.getBatch() }
    }
}
