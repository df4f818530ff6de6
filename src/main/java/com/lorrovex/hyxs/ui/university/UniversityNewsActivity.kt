/*
 * Shows a paged list of university news with pull-to-refresh and load-more, and opens a tapped
 * item's url in WebActivity. initData sets the title, shows a loading state and requests the first
 * page. Refresh resets pageIndex to 0 and load-more increments it, and both then call loadNews.
 * pageIndex is the shared state: each result handler checks whether it is 0 to choose between
 * replacing the list and appending to it.
 */
package com.lorrovex.hyxs.ui.university

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.databean.UniversityNews
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.adapter.UniversityNewsAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UniversityNewsActivity : BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener, OnItemClickListener {

    /**
     * 页码
     */
    private var pageIndex = 0

    private val newsAdapter = UniversityNewsAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitle("高校新闻")
        showLoadingView()
        loadNews()
    }

    override fun initView() {
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.addItemDecoration(
            context.dividerBuilder()
                .color(ContextCompat.getColor(context, R.color.alpha15_primary)).size(1)
                .build()
        )
        viewBinding.list.adapter = newsAdapter
        // The empty layout appears whenever the adapter's data is empty, for example after a first
        // page with no items.
        newsAdapter.setEmptyView(R.layout.view_empty_data)
        newsAdapter.loadMoreModule.isEnableLoadMore = true
        newsAdapter.loadMoreModule.setOnLoadMoreListener(this)
        newsAdapter.setOnItemClickListener(this)

        enableRefreshLayout()
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes onNewsLoaded replace the adapter data instead of appending to it.
        pageIndex = 0
        loadNews()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newsItem = newsAdapter.data[position]
        WebActivity.launcher.launch(activity, newsItem.title, newsItem.url, false, false)
    }

    /**
     * 加载数据
     */
    override fun onLoadMore() {
        // pageIndex is incremented before the request and rolled back on failure, so a retry
        // after a failed page asks for the same page.
        pageIndex++
        loadNews()
    }

    private fun loadNews() {
        // Requests the page numbered pageIndex with 10 items per page; onFinally stops the refresh
        // indicator whichever callback ran.
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityNews>>>(
            UniversityApi.getUniversityPage(), "", pageIndex, 10
        ) {
            onParams = { response ->
                onNewsLoaded(response.data)
            }
            onSuccess = { message, _ ->
                onNewsLoadError(message)
            }
            onError = { code, msg ->
                onRequestError(code, msg)
            }
            onFinally = {
                finishRefreshLayout()
            }
        }
    }

    private fun onNewsLoaded(newsList: DataList<UniversityNews>) {
        // Page 0 clears the state views and replaces all rows, so after a refresh only the first
        // page's items remain; any later page is appended.
        if (pageIndex == 0) {
            hideStateViews()
            newsAdapter.setNewInstance(newsList.list)
        } else {
            newsAdapter.addData(newsList.list)
        }
        // Marks this load as finished so the load-more module can ask for the next page.
        newsAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun onNewsLoadError(message: String) {
        // Only a first-page load shows the message as a toast; loadMoreEnd stops further load-more
        // requests.
        if (pageIndex == 0) {
            showInfoToast(message)
        }
        newsAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun onRequestError(code: Int, message: String) {
        showErrorWithCode(code, message)
        // On page 0 the whole screen shows an error view whose retry reloads page 0. On a later
        // page, pageIndex steps back, for example from 3 to 2, and loadMoreFail leaves load-more
        // open for another try.
        if (pageIndex == 0) {
            showErrorView {
                retryLoad()
            }
        } else {
            pageIndex--
            newsAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun retryLoad() {
        loadNews()
    }

    private fun dismissLoading() {
        finishRefreshLayout()
    }

}
