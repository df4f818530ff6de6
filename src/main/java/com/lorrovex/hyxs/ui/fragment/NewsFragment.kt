/*
 * Shows a paged list of news articles in a RecyclerView, fetched through apiRequest with a type
 * string taken from the fragment's arguments. initViews sets up the list and registers the
 * fragment as the adapter's load-more listener; loadData fetches the first page. Each later page
 * comes from onLoadMore, and both paths share index and newsAdapter.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.ui.adapter.NewsAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment

class NewsFragment(
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true,
    private val isRegEventBus: Boolean = false
) : BaseFragment(), OnLoadMoreListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Page number sent to the server, starting at 0; a request made while it is 0 replaces the
     * list instead of appending.
     */
    internal var index = 0
    internal var newsAdapter = NewsAdapter()

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvMain).run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL))
            adapter = newsAdapter
            // The empty view can only be inflated once the adapter is attached
            newsAdapter.apply {
                setEmptyView(R.layout.layout_empty)
                loadMoreModule.run {
                    setOnLoadMoreListener(this@NewsFragment)
                }
            }
        }
    }

    override fun loadData()
 {
        initNewsData()
    }

    private fun initNewsData() {
        // Sends relKey, the type from arguments (empty if none was set), the page index and a page
        // size of 10.
        lifecycleScope.apiRequest<ApiResponse<NewsData>>(
            ApiServiceAddress.Article.GET_NEWS,
            student.relKey, arguments?.getString("ec_data") ?: "", index, 10
        ) {
            onSuccess {
                // After two load-mores index is 2, so that page is appended to the rows already
                // shown.
                if (index == 0) newsAdapter.setNewInstance(it.data.articles)
                else newsAdapter.addData(it.data.articles)
                newsAdapter.loadMoreModule.loadMoreComplete()
            }
            // Tells the load-more module that no further pages remain.
            onLoadEnd { _, _ -> newsAdapter.loadMoreModule.loadMoreEnd() }
            onFailed { code, error ->
                toastError(code, error)
                newsAdapter.loadMoreModule.loadMoreFail()
                // If page 3 fails, index drops to 2, so the next onLoadMore asks for page 3 again;
                // a failed first page leaves it at 0.
                if (index > 0) index--
            }
        }
    }

    override fun onLoadMore() {
        // The index is advanced before the request, so it counts pages rather than items; a failed
        // load steps it back.
        index++
        initNewsData()
    }

    companion object {
        /**
         * The type is stored under the key that initNewsData reads.
         */
        fun newInstance(type: String) = NewsFragment().apply {
            arguments = Bundle().apply {
                putString("ec_data", type)
            }
        }
    }
}
