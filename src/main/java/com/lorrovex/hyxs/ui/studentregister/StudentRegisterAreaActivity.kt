/*
 * Loads a list of CodeBS items from DataApi into a refreshable list, and opens
 * StudentRegisterWebActivity for the tapped item. initData and pull-to-refresh both go through
 * requestData, and configureRequest attaches the callbacks. These callbacks replace the adapter's
 * contents, show toasts or an error view, and always end the refresh animation.
 */
package com.lorrovex.hyxs.ui.studentregister

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CodeAdapter
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StudentRegisterAreaActivity : BaseBindActivity<RefreshListBinding>(), OnItemClickListener {

    /**
     * Holds the rows on screen. The companion callbacks replace its data, and onItemClick reads
     * from it by position.
     */
    private val adapter = CodeAdapter()

    /**
     * Pull-to-refresh passes false, so only the refresh header shows progress instead of the full
     * loading view.
     */
    private fun requestData(showLoadView: Boolean = true) {
        lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            DataApi.getDataFlagOnlyRequest(), "", "BMLB"
        ) {
            // Inside this lambda, this is the request's callback object.
            configureRequest(showLoadView, this@StudentRegisterAreaActivity, this)
        }
    }

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun initData() {
        requestData()
    }

    override fun initView() {
        setTitle("小学生新生报名")
        viewBinding.list.layoutManager = LinearLayoutManager(getContext())
        viewBinding.list.adapter = adapter
        adapter.setOnItemClickListener(this)

        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData(false)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, StudentRegisterWebActivity::class.java)
        // The position indexes the adapter's current data, and the selected item is sent under the
        // key "ec_data".
        intent.putExtra("ec_data", this.adapter.data[position])
        startActivity(intent)
    }

    companion object {
        /**
         * Each companion function takes the activity as an argument instead of capturing it.
         */
        private fun configureRequest(
            showLoadView: Boolean,
            activity: StudentRegisterAreaActivity,
            apiRequest: RequestCallbacks<ApiResponse<DataList<CodeBS>>>
        ) {
            apiRequest.setOnStart {
                showLoadingIfNeeded(showLoadView, activity)
            }
            // This handler gets the parsed response and swaps in its list, so an empty list clears
            // the rows.
            apiRequest.setOnParams {
                onRequestSuccess(activity, it)
            }
            apiRequest.setOnSuccess { message, _ ->
                onRequestFailed(activity, message)
            }
            // The retry action on the error view calls initData, which requests again with the
            // loading view.
            apiRequest.setOnError { code, error ->
                onServerError(activity, code, error)
            }
            // Runs after every outcome, so the refresh header always stops.
            apiRequest.setOnFinally {
                finishRequest(activity)
            }
        }

        private fun showLoadingIfNeeded(showLoadView: Boolean, activity: StudentRegisterAreaActivity) {
            if (showLoadView) {
                activity.showLoadingView()
            }
        }

        private fun onRequestSuccess(
            activity: StudentRegisterAreaActivity,
            response: ApiResponse<DataList<CodeBS>>
        ) {
            activity.hideStateViews()
            activity.adapter.setNewInstance(response.data.list)
        }

        private fun onRequestFailed(
            activity: StudentRegisterAreaActivity,
            message: String
        ) {
            activity.showInfoToast(message)
            activity.hideStateViews()
            activity.dismissLoadingPopup()
        }

        private fun onServerError(
            activity: StudentRegisterAreaActivity,
            code: Int,
            error: String
        ) {
            activity.showErrorWithCode(code, error)
            activity.showErrorView {
                reloadData(activity)
            }
        }

        private fun reloadData(
            activity: StudentRegisterAreaActivity
        ) {
            activity.initData()
        }

        private fun finishRequest(
            activity: StudentRegisterAreaActivity
        ) {
            activity.finishRefreshLayout()
        }
    }
}
