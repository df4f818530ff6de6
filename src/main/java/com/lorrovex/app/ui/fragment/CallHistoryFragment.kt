/*
 * Shows a paged list of call history records and opens a person's details when a row is tapped.
 * loadData requests the first page, and reaching the end of the list calls loadMore, which
 * advances pageIndex and requests the next page through the same loadPage. The three result
 * handlers all branch on pageIndex: the first page drives the full-screen loading, empty and error
 * views, while later pages only update the adapter's load-more footer. pageIndex is the one piece
 * of state shared by the request and the handlers, so it has to be set before loadPage runs.
 */
package com.lorrovex.app.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.VisualApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPersonDetailsActivity
import com.lorrovex.hyxs.ui.adapter.CallHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.ListFabBinding
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import app.view.ext.DensityUtil2

class CallHistoryFragment : BaseBindFragment<ListFabBinding>(false), OnItemClickListener {

    companion object Factory {
        /**
         * Gives the fragment an empty arguments Bundle.
         */
        fun create() = CallHistoryFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Zero-based page currently requested; 0 means the first page, which replaces the list instead
     * of appending.
     */
    private var pageIndex: Int = 0

    private val adapter: CallHistoryAdapter by lazy { CallHistoryAdapter() }

    private fun loadMore() {
        // The index is raised before the request and is rolled back when the request errors, so a
        // retry after loadMoreFail asks for the same page again.
        pageIndex++
        loadPage()
    }

    private fun loadPage() {
        // the last two values are the page index and the page size
        lifecycleScope.apiRequest<ApiResponse<DataList<CallHistory>>>(
            VisualApi.getVisitListRequest(),
            student.relKey,
            student.teaKey,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            pageIndex,
            10
        ) {
            // The parsed response goes to handleSuccess, while the onSuccess message goes to
            // handleFailure.
            onParams { handleSuccess(it) }
            onSuccess { message, _ -> handleFailure(message) }
            onError { code, error -> handleException(code, error) }
        }
    }
    private fun handleSuccess(response: ApiResponse<DataList<CallHistory>>){
        // With page size 10, page 2 appends after the earlier rows, and page 0 discards whatever
        // was shown.
        if(pageIndex == 0){
            adapter.setNewInstance(response.data.list)
        }else {
            adapter.addData(response.data.list)
        }
        adapter.loadMoreModule.loadMoreComplete()
        // Clears the loading view shown by loadData.
        hideStateViews()
    }
    private fun handleFailure(message: String){
        // Marks the list as ended, so no further load-more calls fire.
        adapter.loadMoreModule.loadMoreEnd()
        if(pageIndex == 0){
            showWarningToast(message)
            showEmptyView()
        }
    }
    private fun handleException(code: Int, error: String){
        if(pageIndex == 0){
            showErrorWithCode(code, error)
            // The retry calls loadPage again with pageIndex still 0.
            showErrorView {
                reload()
            }
        }else {
            pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun reload(){
        loadPage()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListFabBinding.inflate(inflater, container, false)

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current rows, which hold every page loaded so far.
        val bean = adapter.data[position]
        val intent: Intent = Intent(requireContext(), CallHistoryPersonDetailsActivity::class.java)
        // Fills the intent with the other party's name, phone and image URL before the activity
        // starts.
        CallHistoryPersonDetailsActivity.createIntent(intent, bean.otherName, bean.otherPhone, bean.imgUrl)
        startActivity(intent)
    }

    override fun loadData() {
        showLoadingView()
        loadPage()
    }

    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.create().color(Color.parseColor("#F1F1F1"))
                .size(DensityUtil2.dpToPx(1))
                .build()
        )
        viewBinding.recyclerView.adapter = adapter
        // Load-more is wired here, so pages after the first only load once the list view exists.
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        adapter.setOnItemClickListener(this)
    }
}
