/*
 * Shows the details of one major, fetched from a remote service using a key passed in the
 * fragment's arguments. newInstance stores the key under "ec_data", and checkLoginState copies it
 * into majorKey before deferring to the base check. loadData sends majorKey in the request. On
 * success it hides the loading view and fills the text views. On failure or load end it shows a
 * message and an error view whose retry action calls loadData again.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.MajorData
import com.lorrovex.hyxs.databean.Speciality
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.widget.ExpandableTextView

class MajorInfoFragment(
    val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_major_info,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true,
) : BaseFragment() {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Set only in checkLoginState; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var majorKey: String

    companion object {
        /**
         * Builds the fragment with all constructor defaults, so it uses the major-info layout, no
         * title bar and lazy loading.
         */
        fun newInstance(key: String): MajorInfoFragment {
            val majorInfoFragment = MajorInfoFragment()
            val args = Bundle().apply {
                putString("ec_data", key)
            }
            majorInfoFragment.arguments = args
            return majorInfoFragment
        }

    }

    /**
     * Returns false without calling the base check when there are no arguments or no "ec_data"
     * string, so a missing key never reaches loadData.
     */
    override fun checkLoginState(): Boolean {
        arguments?.getString("ec_data").also {
            majorKey = it ?: return false
        } ?: run {
            return false
        }
        return super.checkLoginState()
    }

    override fun initViews() {
    }

    override fun loadData() {
        showLoadingView()

        // majorKey must already be set by checkLoginState here.
        lifecycleScope.apiRequest<ApiResponse<MajorData>>(ApiServiceAddress.University.GET_MAJOR_DATA, majorKey) {
            onSuccess {
                goneLoadingView()
                initMajorData(it.data.speciality)
            }
            onFailed { code, error ->
                toastError(code, error)
                showLoadingErrorView {
                    loadData()
                }
            }
            onLoadEnd { message, _ ->
                toastInfo(message)
                // Each retry reruns the whole request, showing the loading view again first.
                showLoadingErrorView {
                    loadData()
                }
            }
        }
    }

    private fun initMajorData(majorData: Speciality) {
        // The introduction gets eight leading spaces so its first line appears indented.
        requireView().findViewById<ExpandableTextView>(R.id.tvIntroduction).text =
            "        ${majorData.introduction}"
        requireView().findViewById<TextView>(R.id.tvObjective).text = majorData.objective
        requireView().findViewById<TextView>(R.id.tvCompulsory).text = majorData.compulsory
        requireView().findViewById<TextView>(R.id.tvElective).text = majorData.elective
        requireView().findViewById<TextView>(R.id.tvKnowledgeSkill).text = majorData.knowledgeSkill
        requireView().findViewById<TextView>(R.id.tvCertificate).text = majorData.certificate
        requireView().findViewById<TextView>(R.id.tvTrend).text = majorData.trend
        requireView().findViewById<TextView>(R.id.tvDevelop).text = majorData.develop
        requireView().findViewById<TextView>(R.id.tvSalary).text = majorData.salary

        requireView().findViewById<TextView>(R.id.tvProspects).text = majorData.prospects
        requireView().findViewById<TextView>(R.id.tvCompetencies).text = majorData.competencies
        requireView().findViewById<TextView>(R.id.tvEmployment).text = majorData.employment
    }

}
