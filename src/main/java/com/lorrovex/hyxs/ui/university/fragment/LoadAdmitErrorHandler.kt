/*
 * Reports a failed admit-batch load by toasting the code and message, blanking both admit text
 * views, and showing an error view whose retry reruns getBatch.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.widget.TextView
import com.lorrovex.hyxs.R

class LoadAdmitErrorHandler(private val fragment: UniversityAdmitBatchFragment) : (Int, String) -> Unit {

    override fun invoke(code: Int, error: String) {

        fragment.toastError(code, error)

        fragment.view!!.findViewById<TextView>(R.id.tv_admit_info).text = ""

        fragment.view!!.findViewById<TextView>(R.id.tv_admit_batch).text = ""

        fragment.showLoadingErrorView {

            fragment.getBatch()
        }
    }
}
