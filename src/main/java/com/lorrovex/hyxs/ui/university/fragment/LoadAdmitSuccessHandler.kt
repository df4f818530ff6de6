/*
 * Fills the admit-batch screen from a successful response: hides the loading view, shows the
 * container, writes the first entry's batch, province and type text into the info view, and hands
 * the whole list to the adapter.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.AdmitBatchList

class LoadAdmitSuccessHandler(private val fragment: UniversityAdmitBatchFragment) : (ApiResponse<AdmitBatchList>) -> Unit {

    override fun invoke(response: ApiResponse<AdmitBatchList>) {

        fragment.goneLoadingView()

        fragment.view!!.findViewById<NestedScrollView>(R.id.v_container).visibility = View.VISIBLE

        fragment.view!!.findViewById<TextView>(R.id.tv_admit_info).text = response.data.admits[0].run { "$batch$provinceText$typeText" }

        fragment.adapter.setNewInstance(response.data.admits)
    }
}
