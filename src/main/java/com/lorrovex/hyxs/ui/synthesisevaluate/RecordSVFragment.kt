/*
 * Shows the record directories for one comprehensive-evaluation type and code as a list, where
 * each row also lists its own child entries and a tap opens a detail screen for that row.
 * newInstance packs the type and code into the fragment arguments, and checkLoginState unpacks
 * them into lateinit fields. The click handler in initViews and the request in loadData both read
 * those fields, so they depend on checkLoginState having stored them first. loadData posts the
 * code and the student key, then hands the returned list to the RecyclerView built in initViews.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.databinding.FragmentValueRecordSVBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

/**
 * 综测档案
 */
class RecordSVFragment :
    BaseBindFragment<FragmentValueRecordSVBinding>() {

    /**
     * These keys are shared by newInstance, which writes the two Parcelables, and checkLoginState,
     * which reads them back, so the two must stay in step.
     */
    companion object {
        const val ARGS_SV_TYPE = "args_sv_type"
        const val ARGS_CODE = "args_code"

        fun newInstance(
            svType: SynthesiseValuateType,
            code: SynthesiseValuateType.CodeData
        ): RecordSVFragment {
            val fragment = RecordSVFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_SV_TYPE, svType)
            bundle.putParcelable(ARGS_CODE, code)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reading either field before checkLoginState has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var svType: SynthesiseValuateType
    private lateinit var code: SynthesiseValuateType.CodeData

    override fun checkLoginState(): Boolean {
        val svType =
            arguments?.getParcelable<SynthesiseValuateType>(ARGS_SV_TYPE)
        val code = arguments?.getParcelable<SynthesiseValuateType.CodeData>(ARGS_CODE)

        // If either argument is missing, a toast is shown and false is returned without calling
        // super, so both fields stay unassigned.
        if (svType == null || code == null) {
            toastError("数据异常")
            return false
        }

        this.svType = svType
        this.code = code
        return super.checkLoginState()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentValueRecordSVBinding {
        return FragmentValueRecordSVBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewBinding.run {
            // The add button is always hidden in this screen.
            tvAdd.visibility = View.GONE

            rvMain.linear().setup {
                addType<SvRecordDirectory>(R.layout.item_record_s_v_directory)

                onBind {
                    // Each bind builds a fresh adapter on the row's inner list, using the row's
                    // childTable as models and the child layout, so nested items are also
                    // SvRecordDirectory.
                    findView<RecyclerView>(R.id.rv_child).linear().setup {
                        addType<SvRecordDirectory>(R.layout.item_record_s_v_directory_child)
                    }.models = getModel<SvRecordDirectory>().childTable
                }

                // A tap on the row container passes the stored svType and code, plus the tapped
                // row, to RecordChildSVActivity.buildIntent.
                onClick(R.id.v_container) {
                    val model = getModel<SvRecordDirectory>()
                    startActivity(RecordChildSVActivity::class) {
                        RecordChildSVActivity.buildIntent(
                            this,
                            svType,
                            code,
                            model
                        )
                    }
                }
            }
        }
    }

    private fun loadStudentInformation() {
        scopeNetLife {
            post<ApiResponse<DataList<SVStudentList>>>(
                ApiServiceAddress.DynamicComprehensive.GET_VALUE_TYPE_STUDENT_LIST
            ) {
                json(
                    it,
                    code.codeCustom,
                    student.relKey,
                    student.teaKey,
                    "",
                    "",
                    1,
                    0
                )
            }.await()
        }
    }

    override fun loadData() {
        scopeNetLife {
            showLoadingView()
            // The request body is built by json from the current code's codeCustom and the
            // student's relKey.
            val response = post<ApiResponse<DataList<SvRecordDirectory>>>(
                ApiServiceAddress.DynamicComprehensive.GET_RECORD_DIRECTORY
            ) {
                json(
                    it,
                    code.codeCustom,
                    student.relKey
                )
            }.await()
            if (response.isSuccess) {
                showLoadingViewEmpty()
                return@scopeNetLife
            }

            // setModels replaces the outer list's models with the directory list from the
            // response.
            viewBinding.rvMain.setModels(response.data.list)

            goneLoadingView()
        }.finally { e ->
            if (e != null) {
                // A non-null e means the scope ended with an error; retrying calls loadData again,
                // which reruns the whole request.
                showLoadingErrorView { loadData() }
            }
        }
    }

    override fun isLazyLoad(): Boolean = false
}
