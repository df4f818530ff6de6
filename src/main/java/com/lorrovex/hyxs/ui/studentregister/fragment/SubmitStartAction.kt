/*
 * Resets the registration query screen before a request. It shows the loading view and drops the
 * current form data, edit flag and distribution list. It also hides the soft keyboard and the
 * process and warning views, blanks the progress title, and sets the switch button to its gray
 * unassigned state.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.lorrovex.hyxs.R

internal class SubmitStartAction(private val fragment: StudentRegisterQueryFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingView()
        fragment.nowFormData = null
        fragment.isEdit = false
        KeyboardUtils.hideSoftInput(fragment.fragmentActivity)
        // view!! throws if the fragment has no view, so this must run while its view exists.
        fragment.view!!.findViewById<LinearLayout>(R.id.vProcessControl).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.tvProgressWarnState).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.tvProgressRvTitle).visibility = View.GONE
        fragment.view!!.findViewById<TextView>(R.id.tvManProgressTitle).text = ""
        fragment.distributionList = arrayListOf()
        fragment.view!!.findViewById<TextView>(R.id.tvShowToSwitch).text = "暂未分配"
        fragment.view!!.findViewById<LinearLayout>(R.id.vShowToSwitch)
            .setBackgroundResource(R.drawable.btn_gradient_gray)
        // Passing null clears the adapter's list so no stale progress rows remain.
        fragment.adapter.setNewInstance(null)
    }
}
