/*
 * Shows one student's profile header, position list and reward list, all filled from a single
 * basic-info request. loadData(Boolean) posts that request and hands the student, position and
 * reward parts to the init methods. Adding a position is a chain: addStudentPosition loads a code
 * list and opens a popup, then submitStudentPosition posts the choice and reloads the lists
 * quietly.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databinding.FragmentStudentSVBinding
import com.lorrovex.hyxs.ext.removeItemChangeAnimations
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.SVStudentPositionPopup

class StudentSVFragment : BaseBindFragment<FragmentStudentSVBinding>() {

    companion object {

        /**
         * The Function is stored under the "ec_function" argument key, so anything reading it back
         * must use that same key.
         */
        fun newInstance(function: Function): StudentSVFragment {

            return StudentSVFragment().apply {

                arguments = Bundle().apply {

                    putParcelable("ec_function", function)

                }

            }

        }

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStudentSVBinding {

        return FragmentStudentSVBinding.inflate(inflater, container, false)

    }

    override fun initViews() {

        GlideHelper.loadUser(student.teaKey, viewBinding.ivAvatar, true, GlideHelper.LoadType.CIRCLE)

        viewBinding.tvStudentName.text = student.teaName

        // The divider adds a transparent gap of 6 between position rows, with the dp flag set to
        // true.
        viewBinding.rvPosition.removeItemChangeAnimations().divider {

            includeVisible = false

            setColor(ContextCompat.getColor(requireContext(), R.color.transparent))

            setDivider(6, true)

        }.linear().setup {

            // Only SVStudentBasic.Position models are registered, so the position list expects
            // that type alone.
            addType<SVStudentBasic.Position>(R.layout.item_s_v_student_position)

        }

        viewBinding.rvReward.removeItemChangeAnimations().linear().setup {

            addType<SVStudentBasic.Reward>(R.layout.item_s_v_student_reward)

        }

        viewBinding.tvAddPosition.setOnClickListener {

            addStudentPosition()

        }

        // Both add buttons start hidden. The click listener on the position button stays attached,
        // so it works as soon as the button is shown.
        viewBinding.tvAddPosition.isVisible = false
        viewBinding.tvAddReward.isVisible = false

    }

    private fun addStudentPosition() {
        scopeDialog {
            // throwIfError ends the dialog scope on a failed response, so the popup only opens
            // once the code list has loaded.
            val result = post<ApiResponse<DataList<CodeBS>>>(ApiServiceAddress.Data.GET_CODE_0) {
                // The request sends the student's relKey, function2's moduleKey and the fixed code
                // type "BJZW".
                json(it, student.relKey, function2.moduleKey, "BJZW")
            }.await().also { it.throwIfError() }

            // The popup returns a time string and the chosen CodeBS, and both go straight into the
            // submit request.
            SVStudentPositionPopup(this@StudentSVFragment, result.data.list).show { time, position ->
                submitStudentPosition(time, position)
            }
        }
    }

    private fun submitStudentPosition(time: String, position: CodeBS) {
        scopeDialog {
            val result = post<ApiResponse<DataList<CodeBS>>>(ApiServiceAddress.DynamicComprehensive.ADD_STUDENT_POSITION) {
                // The request sends relKey, teaKey, the chosen time and the code's codeALLID, in
                // that order.
                json(it, student.relKey, student.teaKey, time, position.codeALLID)
            }.await().also { it.throwIfError() }
            showSuccessToast(result.message)
            // The reload passes false, so no full-screen loading view covers the lists that are
            // already shown.
            loadData(false)
        }
    }

    override fun loadData() {
        super.loadData()
        // The first load passes true, so the loading view shows until the data arrives or the
        // request fails.
        loadData(true)
    }

    private fun loadData(isShowLoading: Boolean) {
        scopeNetLife {
            if (isShowLoading) showLoadingView()
            val result = post<ApiResponse<SVStudentBasic>>(ApiServiceAddress.DynamicComprehensive.GET_STUDENT_BASIC_INFO) {
                json(it, student.relKey, student.teaKey)
            }.await()

            result.data.also {
                // An empty student list gives null here, so initStudent returns early and the
                // header keeps its earlier text.
                initStudent(it.student.firstOrNull())
                initPosition(it.position)
                initReward(it.reward)
            }

            hideStateViews()
        }.finally {
            // finally receives the throwable, or null on success. Any failure, including a quiet
            // reload, switches to the error view, and its retry loads again with the loading view.
            if (it != null) {
                showErrorView { loadData(true) }
            }
        }
    }

    private fun initStudent(data: SVStudentBasic.Student?) {
        data ?: return
        viewBinding.tvClass.text = data.className
        // Blank teacher, ID and politics values show "-", while className is shown exactly as
        // received.
        viewBinding.tvTeacher.text = data.teacherName.ifBlank { "-" }
        viewBinding.tvId.text = data.idCard.ifBlank { "-" }
        viewBinding.tvPolitics.text = data.politics.ifBlank { "-" }
    }

    private fun initPosition(data: List<SVStudentBasic.Position>) {
        if (data.isEmpty()) {
            // The list is set to empty rather than left alone, so a reload that returns no
            // positions removes the old rows before the placeholder shows.
            viewBinding.rvPosition.models = emptyList<Any>()
            viewBinding.iPositionNoData.vNoData.visibility = View.VISIBLE
        } else {
            viewBinding.rvPosition.models = data
            viewBinding.iPositionNoData.vNoData.visibility = View.GONE
        }
    }

    private fun initReward(data: List<SVStudentBasic.Reward>) {
        if (data.isEmpty()) {
            // This follows the same empty-list rule as initPosition, so stale reward rows never
            // sit next to the no-data placeholder.
            viewBinding.rvReward.models = emptyList<Any>()
            viewBinding.iRewardNoData.vNoData.visibility = View.VISIBLE
        } else {
            viewBinding.rvReward.models = data
            viewBinding.iRewardNoData.vNoData.visibility = View.GONE
        }
    }

}
