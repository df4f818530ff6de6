/*
 * Shows a paged list of notices fetched from HyxNoticeApi and opens a detail screen when one is
 * tapped. initData sends the list request for the current pageIndex, and configureRequest routes
 * the request's three callbacks to handlers that either replace the list (page 0) or append to it,
 * then report to the adapter's load-more module how loading ended. Reaching the end of the list
 * calls loadNextPage, which bumps pageIndex before calling initData, so pageIndex is the state
 * every handler checks. NoticeAdapter binds each notice's text, avatar, divider and image grid.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import app.callback.ImageClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.HyxNoticeApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.NoticeData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class HomeworkActivity: BaseBindActivity<RefreshListBinding>() {

    private val adapter = NoticeAdapter(getActivity())
    /**
     * Zero means the first page: every handler branches on it, using full-screen states for page 0
     * and only the load-more footer for later pages.
     */
    private var pageIndex = 0

    companion object {}

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle(function3.moduleTitle)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setEmptyView(R.layout.empty_list)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        // The tapped notice is taken straight from adapter.data by position and sent to the detail
        // screen along with function3.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                getActivity(),
                NoticeDetailsActivity::class.java,
            )
            intent.putExtra("ec_function", function3)
            intent.putExtra("ec_data", adapter.data[position])
            startActivityForResult(intent, 2028)
        }
    }

    override fun initData() {
        // Later pages skip the loading view because the load-more footer already shows progress.
        if (pageIndex == 0) showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<NoticeData>>(
            HyxNoticeApi.getNoticeList(),
            userInfo.relKey,
            function3.moduleKey,
            "02",
            pageIndex,
            5
        ) {
            configureRequest(this)
        }
    }

    /**
     * onParams hands the parsed response to onNoticesLoaded, onSuccess passes its message to
     * onRequestFailure, and onError passes code and message to onRequestError.
     */
    private fun configureRequest(builder: RequestCallbacks<ApiResponse<NoticeData>>) {
        builder.onParams = {
            onNoticesLoaded(it)
        }
        builder.onSuccess = { message, _ ->
            onRequestFailure(message)
        }
        builder.onError = { code, message ->
            onRequestError(code, message)
        }
    }

    private fun onNoticesLoaded(response: ApiResponse<NoticeData>) {
        hideStateViews()
        if (pageIndex == 0) {
            // setNewInstance replaces the list, so a reload of page 0 drops earlier pages instead
            // of duplicating them.
            adapter.setNewInstance(response.data.notices)
        } else {
            adapter.addData(response.data.notices)
        }
        // Returns the footer to its idle state so the next scroll to the end can request another
        // page.
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * On page 0 the message is shown and the screen closes; on a later page loadMoreEnd marks the
     * list as finished, so no further pages are requested.
     */
    private fun onRequestFailure(message: String) {
        if (pageIndex == 0) {
            showInfoToast(message)
            finish()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * On page 0 the error view's retry calls reloadData, which requests page 0 again; on later
     * pages loadMoreFail lets the footer offer a retry.
     */
    private fun onRequestError(code: Int, message: String) {
        if (pageIndex == 0) {
            showErrorWithCode(code, message)
            showErrorView {
                reloadData()
            }
        } else {
            pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }
    private fun reloadData() {
        initData()
    }

    private fun loadNextPage() {
        // The page index advances before the request; a failed load-more steps it back, so
        // the retry asks for the same page again.
        pageIndex++
        initData()
    }

    private class NoticeAdapter(
        private val activity: ComponentActivity
    ): BaseQuickAdapter<NoticeData.NoticesBean, BaseViewHolder>(R.layout.item_notice), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: NoticeData.NoticesBean) {
            bindItem(holder, item)
        }
        protected fun bindItem(holder: BaseViewHolder, item: NoticeData.NoticesBean) {
            holder.setText(R.id.time, item.time)
                .setText(R.id.title, item.title)
                .setText(R.id.content, item.content)
                .setText(R.id.senderName, item.name)
            GlideHelper.loadAvatar(item.headImage, holder.getView(R.id.senderHead), false, GlideHelper.ImageShape.CIRCLE, 0)

            // the divider is hidden under the last item
            if (holder.absoluteAdapterPosition == data.size - 1) {
                holder.getView<View>(R.id.line).setVisibility(View.GONE)
            } else {
                holder.getView<View>(R.id.line).setVisibility(View.VISIBLE)
            }

            // Images are laid out three per row.
            val iv = holder.getView<ImageGridView>(R.id.image)
            iv.spanCount = 3
            iv.setData(item.noticeImages)
            iv.setOnImageItemClickListener(object : ImageClickListener<NoticeData.NoticesBean.NoticeImagesBean> {
                override fun onImageClick(
                    bean: NoticeData.NoticesBean.NoticeImagesBean?,
                    position: Int,
                    data: List<NoticeData.NoticesBean.NoticeImagesBean>,
                    strData: List<String>
                ) {
                    // Previews every image path of this notice, opening at the tapped position;
                    // long-press is left empty.
                    PictureSelectorHelper.previewFiles(activity, strData, position)
                }

                override fun onImageLongClick(
                    bean: NoticeData.NoticesBean.NoticeImagesBean?,
                    position: Int,
                    data: List<NoticeData.NoticesBean.NoticeImagesBean>,
                    strData: List<String>
                ) {
                }
            })
        }
    }

}
