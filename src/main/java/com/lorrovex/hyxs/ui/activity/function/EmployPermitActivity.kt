/*
 * Shows a student's employ permit records in a pull-to-refresh list and lets the user edit a
 * record's end time. Loading calls apiRequest with function.moduleKey and student.relKey and fills
 * EmployPermitAdapter. The list reloads on pull-to-refresh, after AddEmployPermitActivity returns
 * RESULT_OK, and after an edit succeeds. Each request callback is routed to a private helper that
 * takes the activity explicitly.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.EmployPermit
import com.lorrovex.hyxs.ui.adapter.EmployPermitAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

class EmployPermitActivity : BaseBindActivity<RefreshListBinding>() {
    companion object {}

    /**
     * The adapter holds a reference to editEmployPermitEndTime, so a row action calls back with
     * that record's key and the new end time.
     */
    private val adapter = EmployPermitAdapter(::editEmployPermitEndTime)

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Only this first load shows the full-screen loading view; refresh, add-result and
        // post-edit reloads pass false.
        loadPermits(true)
    }

    override fun initView() {
        setTitle(function.moduleTitle)
        titleBar?.setRightIcon(R.mipmap.ic_title_employ_permit)
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        // An empty list from handleLoadSuccess falls back to this layout.
        adapter.setEmptyView(R.layout.view_empty_list)
        enableRefreshLayout()
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        val intent = Intent(activity, AddEmployPermitActivity::class.java)
        intent.putExtra("ec_function", function)
        // 1327 must match the branch in onActivityResult, or a newly added permit will not trigger
        // a reload.
        startActivityForResult(intent, 1327)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadPermits(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled add screen leaves the current list untouched.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                1327 -> {
                    loadPermits(false)
                }

                else -> {}
            }
        }
    }

    private fun editEmployPermitEndTime(ecHisKeys: String, ecWhappEtime: String) {
        // With String as the type, onParams gets the raw response text, which handleEditSuccess
        // passes through parseMessage before showing it.
        lifecycleScope.apiRequest<String>(ApiRequestCatalog.getUpdateWorkHistoryEndRequest(), function.moduleKey, student.relKey, ecHisKeys, ecWhappEtime) {
            onStart {
                showSubmittingTip(this@EmployPermitActivity)
            }
            onParams {
                handleEditSuccess(this@EmployPermitActivity, this@apiRequest, it)
            }
            // Here onSuccess carries only a message and is treated as a failed edit, ending in the
            // error display.
            onSuccess { message, _ ->
                handleEditFailure(this@apiRequest, message)
            }
            onError { code, message ->
                handleEditRequestError(this@EmployPermitActivity, code, message)
            }
            // The submitting popup is closed on every outcome.
            onFinally {
                dismissProgress(this@EmployPermitActivity)
            }
        }
    }

    private fun loadPermits(isShowLoading: Boolean) {
        lifecycleScope.apiRequest<ApiResponse<MutableList<EmployPermit>>>(ApiRequestCatalog.getGetStudentWorkHistoryRequest(), function.moduleKey, student.relKey) {
            onStart {
                showLoadingIf(isShowLoading, this@EmployPermitActivity)
            }
            onParams {
                handleLoadSuccess(this@EmployPermitActivity, it)
            }
            // A message-only outcome shows the message as a toast and switches to the empty view
            // instead of a list.
            onSuccess { message, _ ->
                handleLoadFailure(this@EmployPermitActivity, message)
            }
            onError { code, message ->
                handleLoadError(this@EmployPermitActivity, code, message)
            }
            onFinally {
                // The refresh animation is stopped on every outcome, including the initial load.
                finishRefresh(this@EmployPermitActivity)
            }
        }
    }

    private fun handleEditSuccess(activity: EmployPermitActivity, apiRequest: RequestCallbacks<String>, message: String) {
        activity.showMessage(apiRequest.parseMessage(message))
        // The list reloads without the loading view so the new end time appears.
        activity.loadPermits(false)
    }

    // A failed update (code 1) is reported through the error callback with code 1
    private fun handleEditFailure(apiRequest: RequestCallbacks<String>, message: String) {
        // The safe call means nothing happens if no error callback was registered.
        apiRequest.onError?.invoke(1, message)
    }

    private fun handleEditRequestError(activity: EmployPermitActivity, code: Int, message: String) {
        activity.showErrorWithCode(code, message)
    }

    private fun dismissProgress(activity: EmployPermitActivity) {
        activity.dismissLoadingPopup()
    }

    private fun showSubmittingTip(activity: EmployPermitActivity) {
        activity.showLoadingPopupWithText("\u63d0\u4ea4\u4fee\u6539\u4e2d")
    }

    private fun showLoadingIf(isShowLoading: Boolean, activity: EmployPermitActivity) {
        if (isShowLoading) {
            activity.showLoadingView()
        }
    }

    private fun handleLoadSuccess(activity: EmployPermitActivity, data: ApiResponse<MutableList<EmployPermit>>) {
        // The whole list is replaced rather than appended to.
        activity.adapter.setNewInstance(data.data)
        activity.hideStateViews()
    }

    private fun handleLoadError(activity: EmployPermitActivity, code: Int, message: String) {
        activity.showErrorWithCode(code, message)
        // Retry reloads with the full loading view, like the first load.
        activity.showErrorView { retryLoad(activity) }
    }

    private fun handleLoadFailure(activity: EmployPermitActivity, message: String) {
        activity.showInfoToast(message)
        activity.showEmptyView()
    }

    private fun retryLoad(activity: EmployPermitActivity) {
        activity.loadPermits(true)
    }

    private fun finishRefresh(activity: EmployPermitActivity) {
        activity.finishRefreshLayout()
    }
}
