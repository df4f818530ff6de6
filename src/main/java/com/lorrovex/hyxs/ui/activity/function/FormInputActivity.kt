/*
 * Shows a paged, pull-to-refresh list of forms of one of two kinds and opens a detail screen when
 * a row is tapped. shouldInit turns the module flag into a FormType, which initView uses to pick
 * the adapter and loadData sends with each request. pageIndex is the shared cursor. Refresh and a
 * RESULT_OK return from the detail screen reset it to 0, and load-more increments it. loadData's
 * callbacks check whether it is 0 to decide between replacing the rows and appending to them.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.FormApi
import com.lorrovex.hyxs.databean.FormData
import com.lorrovex.hyxs.databean.FormDataList
import com.lorrovex.hyxs.ui.adapter.FormStatusAdapter
import com.lorrovex.hyxs.ui.adapter.PendingFormAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 *   表单列表（填写表单 / 在线问卷）
 */
class FormInputActivity : BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener, OnItemClickListener {

    companion object {
        /**
         * Rows asked for per request, sent together with pageIndex.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * The code string is what the list request receives as the form type.
     */
    private enum class FormType(val code: String) {
        FILL_FORM("01"),
        ONLINE_QUESTION("02")
    }

    private lateinit var formType : FormType
    /**
     * Page to request next. Page 0 replaces the list and drives the content, empty and error
     * views. Higher pages only append rows.
     */
    private var pageIndex = 0

    private lateinit var adapter : BaseQuickAdapter<FormData, BaseViewHolder>

    /**
     * Any flag other than the two known ones throws. shouldInit catches that exception.
     */
    private fun parseFormType(type : String) : FormType {
        return when(type) {
            "OFF_ZNTB" -> FormType.FILL_FORM
            "OFF_WJDC" -> FormType.ONLINE_QUESTION
            else -> throw RuntimeException("Unknown type error, type = $type")
        }
    }

    private fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<FormDataList>>(
            FormApi.getFormListRequest(),
            userInfo.relKey,
            formType.code,
            "",
            userInfo.teaKey,
            pageIndex, PAGE_SIZE
        ) {
            // Both branches finish with loadMoreComplete so the adapter can trigger the next
            // load-more.
            onParams = {
                if (pageIndex == 0) {
                    showContentView()
                    adapter.setNewInstance((it.data as FormDataList).list.toMutableList())
                } else {
                    adapter.addData((it.data as FormDataList).list)
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            // When this callback runs on page 0, the message and the empty view are shown. On
            // later pages it marks the list as fully loaded instead.
            onSuccess = { message, _ ->
                if (pageIndex == 0) {
                    showInfoToast(message)
                    showEmptyView()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            // A failure on page 0 replaces the screen with a retry view, while a failed later page
            // steps the page index back and marks load-more as failed so the rows already shown stay.
            onError = { code, message ->
                showErrorWithCode(code, message)
                if (pageIndex == 0) {
                    showErrorView { loadData() }
                } else {
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // Runs after either outcome so the loading popup is closed both times.
            onFinally = {
                dismissLoadingPopup()
            }
        }
    }

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        return try {
            // formType is lateinit, so it must be set here before initView and initData read it. A
            // throw from parseFormType becomes an error toast and a false result.
            formType = parseFormType(function.moduleFlag)
            true
        } catch (e: Throwable) {
            showErrorToast(e.message)
            false
        }
    }

    override fun initData() {
        showLoadingView()
        loadData()
    }

    override fun initView() {
        setTitle(function.moduleTitle)
        // 根据表单类型选择不同的列表适配器
        adapter = when(formType) {
            FormType.FILL_FORM -> PendingFormAdapter()
            FormType.ONLINE_QUESTION -> FormStatusAdapter()
        }
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        // Layout the adapter shows when it has no rows.
        adapter.setEmptyView(com.lorrovex.hyxs.R.layout.view_state_no_content_text2)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Resetting to 0 makes the response replace the current rows instead of appending.
        pageIndex = 0
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 从表单详情返回且有修改时刷新列表
        if (requestCode == 0x607 && resultCode == RESULT_OK) {
            pageIndex = 0
            loadData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, FormInputDetailsActivity::class.java)
        // The request code 0x607 matches the check in onActivityResult, so a RESULT_OK return
        // reloads page 0.
        intent.putExtra("ec_data", adapter.data[position] as Parcelable)
        startActivityForResult(intent,0x607)
    }

    override fun onLoadMore() {
        // The index is advanced before loading. If the load fails, onError steps it back so the
        // next attempt asks for the same page. For example, a failed page 3 leaves pageIndex at 2.
        pageIndex++
        loadData()
    }
}
