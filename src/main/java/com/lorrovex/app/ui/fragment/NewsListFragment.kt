/*
 * Shows a paged list of news articles in a RecyclerView, fetching ten at a time. The base class's
 * load hook fetches the current page, and the adapter's load-more module bumps the page and
 * fetches again. Each request sends the "ec_data" argument set by newInstance. The shared page
 * counter decides replace versus append and is stepped back on error.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ArticleApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.ui.adapter.NewsArticleAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment

class NewsListFragment(
    private val layoutRes: Int = R.layout.app_fragment_article_list_news,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), OnLoadMoreListener {

    /**
     * Zero-based page index; only page 0 replaces the adapter's list.
     */
    private var page = 0
    private var adapter = NewsArticleAdapter()

    override fun onLoadMore() {
        // The increment happens before the request so the handlers see the new value; after page
        // 0, scrolling to the end asks for page 1.
        page++
        loadNews()
    }

    override fun isLazyLoad() = isLazyLoad

    override val layoutId: Int get() = layoutRes

    override fun getTitleBarId(): Int = titleBarId

    override fun loadData() {
        loadNews()
    }

    override fun initViews() {
        // Any layoutRes passed in must contain a RecyclerView with this id, and the view must
        // already exist, since requireView throws otherwise.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvDailyRecords)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL))
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.app_fragment_base_recyclerview_empty)
        // Registering this fragment routes scroll-to-end events to onLoadMore.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    private fun loadNews() {
        lifecycleScope.apiRequest<ApiResponse<NewsData>>(
            ArticleApi.getArticleListRequest(),
            student.relKey, arguments?.getString("ec_data", "") ?: "", page, 10
        ) {
            onParams {
                // The first page replaces the list, later pages are appended
                if (page == 0) {
                    adapter.setNewInstance(it.data.articles)
                } else {
                    adapter.addData(it.data.articles)
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            onSuccess { _, _ ->
                adapter.loadMoreModule.loadMoreEnd()
            }
            onError { code, e ->
                showErrorWithCode(code, e)
                adapter.loadMoreModule.loadMoreFail()
                // Step the counter back so the next try asks for the same page again.
                if (page > 0) page--
            }
        }
    }

    companion object {
        fun newInstance(mode: String?): NewsListFragment {
            val fragmentArgs = Bundle()
            fragmentArgs.putString("ec_data", mode)
            // Uses the constructor defaults: the news layout, no title bar and lazy loading on.
            val dailyRecordsFragment = NewsListFragment()
            dailyRecordsFragment.arguments = fragmentArgs
            return dailyRecordsFragment
        }
    }
}
