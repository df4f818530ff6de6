/*
 * Shows family members in a paged list, loading pages through apiRequest into a
 * FamilyMemberAdapter that asks for more rows as the user scrolls. loadData shows the loading view
 * and fetches page 0. The load-more listener moves pageIndex forward and fetches the next page.
 * The same pageIndex decides whether results replace or extend the list, and whether a failure
 * shows full-screen views or only marks load-more as failed. The add button opens
 * FamilyMemberActivity, and returning from it reloads from page 0; tapping a row opens
 * call-history details for that member.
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
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPersonDetailsActivity
import com.lorrovex.hyxs.ui.adapter.FamilyMemberAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.ListFabBinding
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import app.view.ext.DensityUtil2

/**
 * 家属亲情通话
 */
class FamilyMemberFragment : BaseBindFragment<ListFabBinding>(false),
    OnItemClickListener {

    /**
     * Built lazily on first access; this one instance holds the rows of every loaded page.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Zero-based page to request; 0 means the result replaces the list rather than extending it.
     */
    private var pageIndex = 0

    private fun createAdapter() = FamilyMemberAdapter(infoRows = true)

    private fun onLoadMore() {
        // Incremented before the request so loadPage asks for the new page; onError steps it back
        // if that page fails.
        ++pageIndex
        loadPage()
    }

    private fun onAddClick(v: View) {
        val intent = Intent(requireContext(), FamilyMemberActivity::class.java)
        // onActivityResult checks request code 1615 to know it should reload the list.
        startActivityForResult(intent, 1615)
    }

    private fun loadPage() {
        val request = DataApi.getDataListRequest()
        lifecycleScope.apiRequest<ApiResponse<DataList<FamilyMember>>>(
            request,
            student.relKey,
            student.teaKey,
            pageIndex,
            1000
        ) {
            // Page 0 replaces the adapter's rows, as after returning from the add screen; any
            // later page appends to them.
            onParams = { response ->
                if (pageIndex == 0) {
                    adapter.setNewInstance(response.data.list)
                } else {
                    adapter.addData(response.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
                hideStateViews()
            }
            // Ends paging so no further load-more fires; only on page 0 does it show the message
            // as a warning and switch to the empty view.
            onSuccess = { message, _ ->
                adapter.loadMoreModule.loadMoreEnd()

                if (pageIndex == 0) {
                    showWarningToast(message)
                    showEmptyView()
                }
            }
            // An error on the first page swaps in the error view, whose retry repeats the same
            // request. On later pages it steps pageIndex back so a retry asks for the same page,
            // marks load-more as failed and keeps the shown rows.
            onError = { code, message ->
                if (pageIndex == 0) {
                    showErrorWithCode(code, message)
                    showErrorView { loadPage() }
                } else {
                    pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ListFabBinding.inflate(inflater, parent, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return from the add screen refetches from page 0
        // without showing the loading view.
        if (requestCode == 1615) {
            pageIndex = 0
            loadPage()
        }
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's own adapter rather than baseAdapter; the cast assumes every row is
        // a FamilyMember.
        val familyMember = adapter.data[position] as FamilyMember
        val intent = Intent(requireContext(), CallHistoryPersonDetailsActivity::class.java)
            .also {
                // A null name, telephone or image becomes an empty string before being passed to
                // createIntent with the new intent.
                val name = familyMember.name ?: ""
                val telephone = familyMember.telephone ?: ""
                val headImage = familyMember.image ?: ""
                CallHistoryPersonDetailsActivity.createIntent(
                    it,
                    name,
                    telephone,
                    headImage
                )
            }
        startActivity(intent)
    }

    /**
     * The loading view is shown only here. Paging and reloads call loadPage directly, so the list
     * stays on screen during those loads.
     */
    override fun loadData() {
        showLoadingView()
        loadPage()
    }

    override fun initViews() {
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        viewBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.create()
                .color(Color.parseColor("#F1F1F1"))
                .size(DensityUtil2.dp2px(1)).build()
        )
        viewBinding.recyclerView.adapter = adapter
        // Reaching the end of the list calls onLoadMore, which requests the next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        adapter.setOnItemClickListener(this)

        // 右下角浮动按钮: 添加
        viewBinding.addButton.visibility = View.VISIBLE
        viewBinding.addButton.setOnClickListener {
            onAddClick(it)
        }
    }

    companion object{
        fun newInstance(): FamilyMemberFragment {
            // The arguments are an empty Bundle; nothing is put into it.
            val bundle = Bundle()
            return FamilyMemberFragment().also {
                it.arguments = bundle
            }
        }
    }
}
