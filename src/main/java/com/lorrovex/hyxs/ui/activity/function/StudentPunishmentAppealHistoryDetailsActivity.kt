/*
 * Shows the appeal history for one supplement key as a list. shouldInit takes the key from the
 * launch intent, initView sets up the list, empty view and pull-to-refresh, and both initData and
 * onRefresh call loadHistory. They differ only in whether a full loading view appears. The error
 * view retries through initData, so a retry shows that loading view again.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ViolateApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.ui.adapter.PunishmentSupplementAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

/**
 * 功能: 历史申诉详情
 */
internal class StudentPunishmentAppealHistoryDetailsActivity : BaseBindActivity<RefreshListBinding>() {

    companion object Launcher {

        /**
         * Build the launch intent here, because shouldInit stops with an error toast when the
         * "extra_supplement_key" extra is missing.
         */
        fun newIntent(context: Context, supplementKey: String): Intent {
            return Intent(context, StudentPunishmentAppealHistoryDetailsActivity::class.java).apply {
                putExtra("extra_supplement_key", supplementKey)
            }
        }
    }

    /**
     * Lazy, so currentUser() is first read when initView binds the list.
     */
    private val adapter by lazy { PunishmentSupplementAdapter(this, currentUser().teaKey) }
    private lateinit var supplementKey: String

    /**
     * supplementKey is stored before super.shouldInit() runs, so loadHistory can read it later; a
     * missing extra returns false without calling super.
     */
    override fun shouldInit(): Boolean {
        return intent?.getStringExtra("extra_supplement_key")?.let {
            this.supplementKey = it
            super.shouldInit()
        } ?: run {
            this.showErrorToast("数据异常")
            false
        }
    }

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadHistory(true)
    }

    override fun initView() {
        setTitle("申诉详情")

        this.binding.list.layoutManager = LinearLayoutManager(this)
        this.binding.list.adapter = adapter
        this.binding.list.setPadding(0, SizeUtils.dp2px(16F), 0, SizeUtils.dp2px(16F))
        this.adapter.setEmptyView(R.layout.ui_common_list_empty_view)

        this.enableRefreshLayout()
    }

    /**
     * Reloads without the loading view; onFinally later closes the refresh header.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadHistory(false)
    }

    private fun loadHistory(isShowLoading: Boolean) {
        // One call with the fixed arguments 0 and 9999; each load replaces the adapter data rather
        // than appending to it.
        lifecycleScope.apiRequest<ApiResponse<DataList<StudentPunishmentSupplement>>>(
            ViolateApi.getViolatePage(),
            currentUser().relKey,
            supplementKey,
            0,
            9999
        ) {
            onStart {
                if (isShowLoading) {
                    showLoadingView()
                }
            }
            // Replaces the adapter's items with the returned list.
            onParams {
                adapter.setNewInstance(it.data.list)

                hideStateViews()
            }
            // Clears the list first so the empty view takes over before hideStateViews() shows
            // the list.
            onSuccess { _, _ ->
                adapter.setNewInstance(null)

                hideStateViews()
            }
            onError { code, error ->
                showRequestError(code, error)
                showErrorView { initData() }
            }
            // Closes the refresh header after the request ends, on both the success and error
            // paths.
            onFinally {
                finishRefreshLayout()
            }
        }
    }
}
