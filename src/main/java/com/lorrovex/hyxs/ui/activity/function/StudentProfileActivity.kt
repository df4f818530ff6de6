/*
 * Shows a student's profile fields in a refreshable list, filled by one API request. initView sets
 * up the list and the loading view. initData sends the request with the function's module key and
 * the student's two keys, and the companion wires up the callbacks. A non-empty result fills the
 * list, a message or an empty result shows a toast, and a failure shows an error view whose retry
 * sends the request again. Pull-to-refresh calls initData the same way.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshRecyclerBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.Field
import com.lorrovex.hyxs.databean.FieldGroupList
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.ui.adapter.FieldAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class StudentProfileActivity : BaseBindActivity<RefreshRecyclerBinding>() {

    override fun createViewBinding() = RefreshRecyclerBinding.inflate(layoutInflater)

    private val adapter = FieldAdapter()

    override fun shouldInit(): Boolean {
        // Replaces any "ec_function" extra the caller passed with the function found by the flag,
        // before the base check runs.
        intent.putExtra("ec_function", FunctionHelper.findFunctionByFlag("OFF_XSDA"))
        return super.shouldInit()
    }

    override fun initData() {
        lifecycleScope.apiRequest<ApiResponse<MutableList<FieldGroupList>>>(
            ApiRequestCatalog.getDataByKeyRequest(),
            function.moduleKey, student.relKey, student.teaKey
        ) {
            // The callbacks are set in the companion, which takes the activity as an explicit
            // argument.
            configureRequest(this@StudentProfileActivity, this)
        }
    }

    override fun initView() {
        setTitle("学生基本信息")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        viewBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view1)
        enableRefreshLayout()
        // The loading view stays up until a handler below hides it or replaces it with the error
        // view.
        showLoadingView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        private fun configureRequest(activity: StudentProfileActivity, requestCallbacks: RequestCallbacks<ApiResponse<MutableList<FieldGroupList>>>) {
            // The list type in the parsed response is cast to the read-only type that the handler
            // takes.
            requestCallbacks.onParams = { response ->
                @Suppress("UNCHECKED_CAST")
                handleFieldListResponse(activity, response as ApiResponse<List<FieldGroupList>>)
            }
            // This callback gets only a message. It shows the message and hides loading without
            // changing the list.
            requestCallbacks.onSuccess = { message, _ ->
                handleErrorMessage(activity, message, "")
            }
            requestCallbacks.onError = { code, error -> handleRequestFailure(activity, code, error) }
            requestCallbacks.onFinally = { finishLoading(activity) }
        }

        private fun handleFieldListResponse(activity: StudentProfileActivity, response: ApiResponse<List<FieldGroupList>>) {
            // Only the first group's fields are used. For example, a first group of 3 fields, one
            // of them holding the marker, gives 2 rows.
            if (response.data.size > 0) {
                val fieldList = ArrayList<Field>()
                // Fields whose name contains the keyword marker are not shown
                for (field in response.data[0].data) {
                    if (!field.fieldName.contains("关键字")) {
                        fieldList.add(field)
                    }
                }
                // This replaces the adapter's whole list, so a refresh never appends to the old
                // rows.
                activity.adapter.setNewInstance(fieldList)
                activity.hideStateViews()
            } else {
                activity.showInfoToast(response.message + ", 但解析数据异常")
                activity.hideLoading()
            }
        }

        private fun handleErrorMessage(activity: StudentProfileActivity, message: String, string: String) {
            activity.showInfoToast(message)
            activity.hideLoading()
        }

        private fun handleRequestFailure(activity: StudentProfileActivity, code: Int, error: String) {
            activity.showErrorWithCode(code, error)
            // Tapping retry on the error view sends the request again through refreshAndReload.
            activity.showErrorView { refreshAndReload(activity) }
        }

        private fun refreshAndReload(activity: StudentProfileActivity) {
            activity.initData()
            activity.showLoadingView()
        }

        private fun finishLoading(activity: StudentProfileActivity) {
            // Runs from onFinally, so pull-to-refresh stops after success and error alike.
            activity.finishRefreshLayout()
        }
    }
}
