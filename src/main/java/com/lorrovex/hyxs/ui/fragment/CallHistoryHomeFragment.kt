/*
 * Shows the student's call history as a paged list and opens a detail screen for a tapped record.
 * loadData shows the loading view and requests page 0, and each load-more event from the adapter
 * footer advances index and requests the next page. Every request outcome checks index to tell the
 * first page from later ones. Page 0 replaces the list and drives the full-screen loading, empty
 * and error views, while later pages append rows and only update the footer.
 */
package com.lorrovex.hyxs.ui.fragment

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
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.databinding.FragmentCallHistoryRecyclerViewBinding
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPersonDetailsActivity
import com.lorrovex.hyxs.ui.adapter.CallHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

class CallHistoryHomeFragment: BaseBindFragment<FragmentCallHistoryRecyclerViewBinding>(false),
    OnItemClickListener {

    companion object {
        fun newInstance() = CallHistoryHomeFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Zero-based page number sent with each request. The load-more listener increments it, and a
     * failed later page steps it back.
     */
    private var index = 0

    private val adapter by lazy {
        CallHistoryAdapter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCallHistoryRecyclerViewBinding.inflate(inflater, container, false)

    override fun initViews() {
        viewBinding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvHistory.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(Color.parseColor("#F1F1F1"))
                .height(1.dpInt)
                .build()
        )
        viewBinding.rvHistory.adapter = adapter
        // index is incremented before loadPage, so the first load-more asks for page 1 after page
        // 0's 10 rows.
        adapter.loadMoreModule.setOnLoadMoreListener {
            index++
            loadPage()
        }
        adapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        showLoadingView()
        loadPage()
    }

    private fun loadPage() {
        lifecycleScope.apiRequest<ApiResponse<DataList<CallHistory>>>(
            ApiServiceAddress.Visual.LOAD_HISTORY,
            student.relKey, student.teaKey, "", "", "", "", "", "", "", index, 10
        ) {
            // Page 0 replaces any rows, so a retry from the error view starts fresh; later pages
            // append.
            onSuccess {
                if (index == 0) {
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
                goneLoadingView()
            }
            onLoadEnd { s, _ ->
                adapter.loadMoreModule.loadMoreEnd()
                // Only when page 0 ends this way does the empty view replace the list; later pages
                // just stop the footer.
                if (index == 0) {
                    toastInfo(s)
                    showLoadingViewEmpty()
                }
            }
            // On the first page a failure shows the error view, whose retry reloads page 0. On
            // later pages only the footer shows a failure, and index is stepped back so a retry
            // asks for the same page again.
            onFailed { i, s ->
                if (index == 0) {
                    toastError(i, s)
                    showLoadingErrorView {
                        loadPage()
                    }
                } else {
                    index--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // this.adapter is needed because the parameter of the same name shadows the field.
        // position indexes its data list directly.
        val data = this.adapter.data[position]
        val intent = Intent(requireContext(), CallHistoryPersonDetailsActivity::class.java)
        // Only the other party's name, phone and image URL are passed on to the detail screen.
        CallHistoryPersonDetailsActivity.createIntent(intent, data.otherName, data.otherPhone, data.imgUrl)
        startActivity(intent)
    }

}
