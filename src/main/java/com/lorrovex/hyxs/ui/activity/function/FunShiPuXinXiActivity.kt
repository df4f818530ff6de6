/*
 * Shows a paged list of notices for the current account and opens a detail screen when an item is
 * tapped. Each request asks for 10 items with the fixed argument "03". pageIndex is the shared
 * state: the load-more listener raises it before calling initData, and onFailure steps it back. A
 * response for page 0 replaces the list, and any other page is appended. The adapter's load-more
 * footer is told after each request whether loading completed, ended or failed. Each row also
 * shows its notice images in a three-column grid that opens a preview when tapped.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ImageClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.NoticeData
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.network.ApiRequester
import com.lorrovex.hyxs.network.JsonResponseCallback
import com.lorrovex.hyxs.network.NetworkParams
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class FunShiPuXinXiActivity : BaseActivity() {
    /**
     * Starts at 0, and 0 also decides that the full loading view is shown and that a response
     * replaces the list instead of extending it.
     */
    private var pageIndex = 0//第几页
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val adapter by lazy { NoticeAdapter(activity, mutableListOf()) }

    fun getStateViewId(): Int {
        return R.id.stateLayout
    }

    override fun initData() {
        // Only the first page shows the full loading view; later pages rely on the adapter's
        // footer.
        if (pageIndex == 0) {
            showLoadingView()
        }
        // pageIndex is sent as it stands; for example, after two successful load-more calls it is
        // 2, and the request carries 2 with a page size of 10.
        ApiRequester.getInstance().send(
            NetworkParams.NoticeRequests.hyxNoticeListRequest.setValue(
                account.relKey,
                "03",
                pageIndex,
                10
            ),
            object : JsonResponseCallback<NoticeData>(NoticeData::class.java) {
                override fun onSuccess(respCode: Int, message: String?, data: NoticeData) {
                    hideStateViews()
                    //处理返回结果
                    if (respCode == 0) {
                        if (pageIndex == 0) {
                            adapter.setNewData(data.notices)
                        } else {
                            adapter.addData(data.notices)
                        }
                        // Completion is signalled even when data.notices is empty, so the footer
                        // can still request the next page.
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }

                override fun onFailure(errCode: Int, error: Throwable?) {
                    hideStateViews()
                    showErrorToast(error?.message)
                    // On failure pageIndex is stepped back, so a retry from the footer
                    // requests the page that failed again.
                    if (pageIndex > 0) {
                        pageIndex--
                    }
                    adapter.loadMoreModule.loadMoreFail()
                }
            })
    }

    override fun initView() {
        setTitle(function.moduleTitle)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.common_recycler_empty_simple)
        //加载更多处理
        adapter.loadMoreModule.isEnableLoadMore = true
        // The increment comes before initData so both the request and the replace-or-append choice
        // use the new page number.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            initData()
        }
        //列表点击事件处理
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, NoticeDetailsActivity::class.java)
            // The detail screen receives the current function under ec_function and the tapped
            // notice under ec_data, and is started with request code 2028.
            intent.putExtra("ec_function", function)
            intent.putExtra("ec_data", adapter.data[position])
            startActivityForResult(intent, 2028)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_fun_shi_pu_xin_xi

    override val titleBarId: Int
        get() = R.id.titleBar

    //列表适配器
    private class NoticeAdapter(
        private val activity: ComponentActivity,
        data: MutableList<NoticeData.NoticesBean>
    ) : BaseQuickAdapter<NoticeData.NoticesBean, BaseViewHolder>(
        R.layout.item_notice_list, data
    ), LoadMoreModule {
        /**
         * Binds the time, title and content, then fills the row's image grid; the click listener
         * is set again on each bind, so it always refers to the images of the row being shown.
         */
        override fun convert(holder: BaseViewHolder, item: NoticeData.NoticesBean) {
            holder.setText(R.id.tvTime, item.time)
                .setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.content)
            holder.getView<ImageGridView>(R.id.imgRecycler).run {
                setSpanCount(3)
                setData(item.noticeImages)
                setOnImageItemClickListener(object : ImageClickListener<NoticeData.NoticesBean.NoticeImagesBean> {
                    override fun onImageClick(
                        image: NoticeData.NoticesBean.NoticeImagesBean?,
                        position: Int,
                        data: MutableList<NoticeData.NoticesBean.NoticeImagesBean>,
                        stringData: MutableList<String>
                    ) {
                        // The preview receives the image strings from the grid and opens at the
                        // tapped position.
                        PictureSelectorHelper.previewFiles(activity, stringData, position, false)
                    }

                    // Long press has no action.
                    override fun onImageLongClick(
                        image: NoticeData.NoticesBean.NoticeImagesBean?,
                        position: Int,
                        data: MutableList<NoticeData.NoticesBean.NoticeImagesBean>,
                        stringData: MutableList<String>
                    ) {

                    }
                })
            }
        }
    }
}
