/*
 * Shows the current student's family members as a paged list and opens a call-history detail
 * screen when a row is tapped. loadData shows the loading view and requests page 0. The adapter's
 * load-more listener advances the shared index and requests the next page. The success, end and
 * failure handlers each branch on whether index is 0: the first page replaces the list, and later
 * pages append to it. Coming back from the family-member screen, which the add button opens,
 * resets index to 0 and reloads.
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
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.databinding.FragmentCallHistoryRecyclerViewBinding
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPersonDetailsActivity
import com.lorrovex.hyxs.ui.adapter.CallHistoryContactAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

class CallHistoryContactFragment : BaseBindFragment<FragmentCallHistoryRecyclerViewBinding>(false),
    OnItemClickListener {

    companion object {
        /**
         * 获取fragment实例
         */
        fun newInstance(): CallHistoryContactFragment {
            return CallHistoryContactFragment().apply {
                arguments = Bundle()
            }
        }

        /**
         * onActivityResult matches only this request code and ignores the result code, so even a
         * cancelled visit to the family-member screen triggers a reload.
         */
        private const val REQ_FAMILY_MANGE = 1615
    }

    /**
     * Page number sent with each request, starting at 0; every handler in loadPage reads it to
     * choose between first-page and load-more behavior.
     */
    private var index = 0
    private val adapter: CallHistoryContactAdapter by lazy {
        CallHistoryContactAdapter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_FAMILY_MANGE) {
            // With index back at 0, the next success replaces the rows through setNewInstance
            // instead of appending a duplicate first page.
            index = 0
            loadPage()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCallHistoryRecyclerViewBinding {
        return FragmentCallHistoryRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewBinding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvHistory.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(Color.parseColor("#F1F1F1"))
                .height(1.dpInt)
                .build()
        )
        viewBinding.rvHistory.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The index is advanced before the request and stepped back when a page fails, so the
            // load-more retry asks for the same page.
            index++
            loadPage()
        }
        adapter.setOnItemClickListener(this)
        viewBinding.fabAdd.visibility = View.VISIBLE
        viewBinding.fabAdd.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), FamilyMemberActivity::class.java),
                REQ_FAMILY_MANGE
            )
        }
    }

    override fun loadData() {
        showLoadingView()
        loadPage()
    }

    private fun loadPage() {
        // Requests page index with a page size of 1000, keyed by the student's relKey and teaKey.
        lifecycleScope.apiRequest<ApiResponse<DataList<FamilyMember>>>(
            ApiServiceAddress.Data.GET_FAMILY_MEMBER,
            student.relKey, student.teaKey, index, 1000
        ) {
            onSuccess {
                if (index == 0) {
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                // Marks this load-more round as finished so the adapter can fire the load-more
                // listener again for the next page.
                adapter.loadMoreModule.loadMoreComplete()
                goneLoadingView()
            }
            // No more rows: load-more is marked as ended, and if this happens on page 0 the list
            // is empty, so the message is toasted and the empty view is shown.
            onLoadEnd { message, _ ->
                adapter.loadMoreModule.loadMoreEnd()
                if (index == 0) {
                    toastInfo(message)
                    showLoadingViewEmpty()
                }
            }
            onFailed { code, error ->
                if (index == 0) {
                    toastError(code, error)
                    // The error view's retry calls loadPage with index still at 0, so it asks for
                    // the first page again.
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

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Takes the row from the adapter's own data at the clicked position; a null name,
        // telephone or image is passed on as an empty string.
        val familyMember = adapter.data[position] as FamilyMember
        val intent = Intent(requireContext(), CallHistoryPersonDetailsActivity::class.java)
        CallHistoryPersonDetailsActivity.createIntent(
            intent,
            familyMember.name ?: "",
            familyMember.telephone ?: "",
            familyMember.image ?: ""
        )
        startActivity(intent)
    }

}
