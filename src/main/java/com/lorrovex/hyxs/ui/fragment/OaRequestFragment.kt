/*
 * Shows a paged list of OA request records for one request type, which is passed in through the
 * fragment arguments. checkLoginState reads the type first, initViews wires the list, its
 * load-more footer and item clicks, and loadData fetches the page given by index. Page 0 replaces
 * the list and later pages are appended. Pull-to-refresh and callRefresh reset index to 0,
 * load-more raises it, and tapping a row opens that record.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.OaFieldList
import com.lorrovex.hyxs.databean.OaRequestType
import com.lorrovex.hyxs.ui.activity.function.OaRequestShowActivity
import com.lorrovex.hyxs.ui.adapter.OaRequestListAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.recyclerview.widget.RecyclerView

class OaRequestFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), OnLoadMoreListener, OnItemClickListener {
    /**
     * Looked up again on every access through requireView, so it throws if read before the view
     * exists or after it is destroyed.
     */
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rvMain)

    private val adapter by lazy { OaRequestListAdapter() }

    /**
     * Page 0 is special throughout loadData: it replaces rather than appends, and its empty and
     * error states take over the whole screen.
     */
    private var index = 0

    lateinit var requestType: OaRequestType

    /**
     * Only onRefresh and onLoadMore change this; callRefresh leaves the previous value in place.
     */
    private var isRefresh = false

    fun isRegEventBus() = isRegEventBus

    override fun getTitleBarId() = titleBarId

    override fun isLazyLoad() = isLazyLoad

    override fun checkLoginState(): Boolean {
        // With no parcel under EXTRA_TYPE this returns false without asking the base check, and
        // the lateinit requestType stays unset, so loadData must not run on that path.
        requestType = arguments?.getParcelable(EXTRA_TYPE) ?: return false
        return super.checkLoginState()
    }

    override fun initViews() {
        rvMain.layoutManager = LinearLayoutManager(requireContext())
        rvMain.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        enableSmartRefreshLayout()
    }

    override fun loadData() {
        // Page size of 20, index is the page number
        lifecycleScope.apiRequest<ApiResponse<DataList<OaFieldList>>>(
            ApiServiceAddress.OARequest.LOAD_RECORD,
            student.relKey, requestType.flow, "", index, 20
        ) {
            onStart {
                // A pull-to-refresh already shows its own header, so the full loading view is used
                // only for a first load that is not a refresh.
                if (index == 0 && !isRefresh) {
                    showLoadingView()
                }
            }
            onSuccess {
                if (index == 0) {
                    adapter.setNewInstance(it.data.list.toMutableList())
                    goneLoadingView()
                } else {
                    adapter.addData(it.data.list.toMutableList())
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            // On page 0 this shows the empty view. On a later page it marks the footer as having
            // no further pages.
            onLoadEnd { _, _ ->
                if (index == 0) {
                    showLoadingViewEmpty()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            onFailed { code, message ->
                toastError(code, message)
                if (index == 0) {
                    // The retry calls loadData with index still 0, so the same first page is
                    // requested again.
                    showLoadingErrorView { loadData() }
                } else {
                    index--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinish {
                finishSmartRefreshLayout()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        isRefresh = true
        index = 0
        loadData()
    }

    /**
     * Reloads from page 0 for outside callers without touching isRefresh.
     */
    fun callRefresh() {
        index = 0
        loadData()
    }

    override fun onLoadMore() {
        isRefresh = false
        // The page number goes up before the request and is rolled back on failure, so a retried
        // load-more asks for the same page.
        index += 1
        loadData()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OaRequestShowActivity.launch(
requireActivity(), adapter.data[position])
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        /**
         * This is the only path shown here that supplies the type that checkLoginState reads.
         */
        fun newInstance(requestType: OaRequestType): OaRequestFragment {
            return OaRequestFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TYPE, requestType)
                }
            }
        }
    }
}
