/*
 * Handles a failure result for the admit-batch load: toasts the message, hides the loading view
 * and makes the scroll container visible again.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.lorrovex.hyxs.R

class LoadAdmitFailureHandler(private val fragment: UniversityAdmitBatchFragment) : (String, String) -> Unit {

    override fun invoke(message: String, data: String) {

        fragment.toastInfo(message)

        fragment.goneLoadingView()

        fragment.view!!.findViewById<NestedScrollView>(R.id.v_container).visibility = View.VISIBLE
    }
}
