/*
 * Shows, as a list, the evaluation record directories for one category and one code, with each row
 * nesting its child table and opening a detail screen when tapped. newInstance packs the category
 * and code into the arguments. checkLoginState unpacks them into the lateinit fields. loadRecords,
 * the request writer and the row click all read those fields, so they depend on that unpacking
 * having happened first. A failure thrown during loading shows an error view whose retry runs
 * loadData again.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.DynamicComprehensiveApi
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.databinding.FragmentValueRecordSVBinding

/**
 * 综测档案 Fragment
 * 每个 Fragment 实例对应一个类别（档案类型）和一个 Code
 */
class SynthesiseEvaluateFragment : BaseBindFragment<FragmentValueRecordSVBinding>() {

    /**
     * Both fields are lateinit and only checkLoginState assigns them, so reading them before it
     * succeeds throws.
     */
    private lateinit var svType: SynthesiseValuateType
    private lateinit var code: SynthesiseValuateType.CodeData

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentValueRecordSVBinding {
        return FragmentValueRecordSVBinding.inflate(inflater, container, false)
    }

    /**
     * Both arguments must be present; if either is missing, the user gets an error toast and the
     * base login check is skipped entirely. The keys must match those used in newInstance.
     */
    override fun checkLoginState(): Boolean {
        val svType: SynthesiseValuateType? = arguments?.getParcelable("args_sv_type")
        val code: SynthesiseValuateType.CodeData? = arguments?.getParcelable("args_code")
        if (svType != null && code != null) {
            this.svType = svType
            this.code = code
            return super.checkLoginState()
        }
        showErrorToast("数据异常")
        return false
    }

    override fun loadData() {
        super.loadData()
        loadRecords()
    }

    override fun initViews() {
        binding.run {
            tvAdd.visibility = View.GONE
            rvMain.linear().setup {
                setupRecordItems()
            }
        }
    }

    /**
     * 加载该类别、该 Code 下的全部综测档案
     */
    private fun loadRecords() {
        scopeNetLife {
            showLoadingView()
            val request = DynamicComprehensiveApi.getFlagRelKeyRequest()
            // The writer is defined once so that both endpoint branches write the same JSON body.
            val writer: BodyRequest.(ApiRequest) -> Unit = { apiRequest -> writeRequest(apiRequest) }
            // For an ApiCoreRequest, function is treated as a path appended to the core base URL;
            // for any other request it is used as the whole URL.
            val deferred = if (request is ApiCoreRequest) {
                Post<ApiResponse<DataList<SvRecordDirectory>>>("https://core.campus.example/api/" + request.function) {
                    writer(request)
                }
            } else {
                Post<ApiResponse<DataList<SvRecordDirectory>>>(request.function) {
                    writer(request)
                }
            }
            val records = deferred.await()
            if (records.isSuccess) {
                showEmptyView()
            } else {
                binding.rvMain.models = records.data.list
                hideStateViews()
            }
        }.finally { throwable ->
            // 加载失败时显示错误视图，点击重试后重新加载
            if (throwable != null) {
                // Retry goes through loadData, so super.loadData runs again before loadRecords.
                showErrorView { loadData() }
            }
        }
    }

    private fun BodyRequest.writeRequest(request: ApiRequest) {
        val codeData = code
        // The body combines the request with the code's codeCustom and student.relKey.
        writeJsonBody(request, codeData.codeCustom, student.relKey)
    }

    private fun BindingAdapter.setupRecordItems() {
        addType<SvRecordDirectory>(R.layout.item_record_s_v_directory)
        onBind {
            bindChildTable()
        }
        onClick(R.id.v_container) {
            openChildRecord()
        }
    }

    /**
     * Every bind sets up the nested list again and replaces its models with the tapped row's
     * childTable.
     */
    private fun BindingAdapter.BindingViewHolder.bindChildTable() {
        findView<RecyclerView>(R.id.rv_child).linear().setup {
            addType<SvRecordDirectory>(R.layout.item_record_s_v_directory_child)
        }.models = getModel<SvRecordDirectory>().childTable
    }

    private fun BindingAdapter.BindingViewHolder.openChildRecord() {
        val directory = getModel<SvRecordDirectory>()
        // The detail activity receives the category, the code and the tapped directory.
        startActivity(RecordChildSVActivity::class) {
            RecordChildSVActivity.buildIntent(this, svType, code, directory)
        }
    }

    companion object {
        /**
         * The argument keys here must stay identical to the ones read in checkLoginState.
         */
        fun newInstance(
            svType: SynthesiseValuateType,
            code: SynthesiseValuateType.CodeData
        ): SynthesiseEvaluateFragment {
            return SynthesiseEvaluateFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("args_sv_type", svType)
                    putParcelable("args_code", code)
                }
            }
        }
    }
}
