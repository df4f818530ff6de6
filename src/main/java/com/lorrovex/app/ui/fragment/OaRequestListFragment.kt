/*
 * Shows a paged list of OA flow records for one request type, fetched 20 at a time through
 * apiRequest. Pull-to-refresh and refresh() restart at page 0, and load-more steps pageIndex
 * forward. Page 0 replaces the adapter's data and later pages append to it. requestType is
 * lateinit and is only assigned in checkLoginState from the "extra_type" argument, so loadData
 * throws if it runs before that assignment.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlainRefreshRecyclerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.OaApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.OaFieldList
import com.lorrovex.hyxs.databean.OaRequestType
import com.lorrovex.hyxs.ui.activity.function.OaRequestShowActivity
import com.lorrovex.hyxs.ui.adapter.OaFieldListAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class OaRequestListFragment : BaseBindFragment<PlainRefreshRecyclerBinding>(), OnLoadMoreListener,
    OnItemClickListener {
    companion object{
        /**
         * 构建申请流程列表实例。
         * @param requestType [OaRequestType] 流程实例。
         * @return [OaRequestListFragment].
         */
        fun newInstance(requestType: OaRequestType):OaRequestListFragment{
            val fragment = OaRequestListFragment()
            fragment.arguments = Bundle().apply {
                // This key must match the one read in checkLoginState; otherwise requestType stays
                // unassigned.
                putParcelable("extra_type", requestType)
            }
            return fragment
        }
    }
    /**
     * Set only by onRefresh and onLoadMore. It keeps the full loading view from covering the
     * pull-to-refresh header when page 0 is reloaded.
     */
    private var refreshing : Boolean = false
    /**
     * Zero-based page number. Page 0 replaces the list; any higher page appends to it.
     */
    private var pageIndex = 0
    private lateinit var requestType : OaRequestType
    private val lazyLoadEnabled = true
    private val adapter by lazy { createAdapter() }
    private fun createAdapter()  = OaFieldListAdapter()

    override fun isLazyLoad(): Boolean {
        return lazyLoadEnabled
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshing = true
        pageIndex = 0
        loadData()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the fragment's own adapter field, not the parameter, so the item comes from the
        // typed OaFieldListAdapter data.
        OaRequestShowActivity.launch(requireActivity(), this.adapter.data[position])
    }

    override fun onLoadMore() {
        refreshing = false
        // Incremented before loading. onError steps it back if the page fails, so a retry asks for
        // the same page.
        pageIndex++
        loadData()
    }

    override fun checkLoginState(): Boolean {
        // If the argument is missing, it returns false without calling the base check, and
        // requestType is left unassigned.
        arguments?.getParcelable<OaRequestType?>("extra_type")?.also {
            this.requestType = it
            return super.checkLoginState()
        }
        return false
    }

    /** Reloads the list starting from the first page. */
    fun refresh(){
        // refreshing keeps its last value here. After a load-more it is false, so page 0 shows the
        // loading view.
        pageIndex = 0
        loadData()
    }


    override fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<DataList<OaFieldList>>>(OaApi.getOaFlowList(),
            student.relKey, requestType.flow, "", pageIndex, 20){
            onStart = {
                if (pageIndex == 0 && !refreshing) showLoadingView()
            }
            onParams = {
                if (pageIndex == 0){
                    adapter.setNewInstance(it.data.list.toMutableList())
                    hideStateViews()
                } else {
                    adapter.addData(it.data.list.toMutableList())
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            // On page 0 this shows the empty view. On a later page it marks load-more as ended, so
            // no further pages are requested.
            onSuccess = { _, _ ->
                if (pageIndex == 0){
                    showEmptyView()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onError = { code, message ->
                showErrorWithCode(code,  message)
                if (pageIndex == 0){
                    showErrorView {
                        loadData()
                    }
                } else {
                    // On a later page only the footer shows failure; pageIndex is stepped back so
                    // retrying load-more requests the same page again.
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            // Runs after any outcome, so the refresh header is always dismissed.
            onFinally = {
                finishRefresh()
            }
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        val manager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.layoutManager = manager
        viewBinding.recyclerView.adapter = adapter
        // Enabling load-more with this fragment as listener is what makes onLoadMore fire when the
        // list end is reached.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        enableRefresh()
    }
}
