/*
 * Binds news articles to list rows showing author, time, title, type, a text preview and read
 * count, plus a rounded image built from the article key that opens a full view on tap. Tapping a
 * row raises the local read count, refreshes that row, opens the article URL in WebActivity and
 * sends a read-count update request whose result is ignored.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.HtmlHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import kotlinx.coroutines.GlobalScope

class NewsAdapter : BaseQuickAdapter<NewsData.ArticlesBean, BaseViewHolder>(R.layout.item_news),
    LoadMoreModule, OnItemClickListener {

    init {
        // The adapter registers itself, so row taps reach onItemClick below.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: NewsData.ArticlesBean) {
        // The preview falls back to the title when planText is empty and otherwise has HTML tags
        // stripped; the good count is always hidden.
        holder
            .setText(R.id.tvAuthor, item.writer)
            .setText(R.id.tvNewsTime, item.time)
            .setText(R.id.tvNewsTitle, item.title)
            .setText(R.id.tvNewsType, item.typeText)
            .setText(
                R.id.tvNewsContent,
                if (item.planText.isEmpty()) item.title else HtmlHelper.delHtmlTag(item.planText)
            )
            .setText(R.id.tvReadCount, item.viewCount)
            .setGone(R.id.tvGoodCount, true)

        // 新闻图片
        GlideHelper.loadPicture(
            "http://image.newsapp.example/DataImages/${item.key}.jpg",
            holder.getView(R.id.ivImage),
            GlideHelper.LoadType.ROUNDED,
            0
        )
        // If the context's activity is not a LifecycleOwner, the safe cast passes null.
        holder.getView<View>(R.id.ivImage).setOnClickListener {
            ImageCameraHelper.showImage(
                ActivityUtils.getActivityByContext(context) as? androidx.lifecycle.LifecycleOwner,
                "http://image.newsapp.example/DataImages/${item.key}.jpg"
            )
        }
    }

    /**
     * 新闻项点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        try {
            // A blank count counts as "0", so "41" becomes "42"; a non-numeric count throws, and
            // the catch leaves it unchanged with no refresh, but the page still opens.
            item.viewCount = (if (item.viewCount.isBlank()) "0" else item.viewCount)
                .toInt()
                .plus(1)
                .toString()
            // The refresh is posted to the RecyclerView rather than run inside the click callback.
            recyclerView.post {
                notifyItemChanged(position)
            }
        } catch (ignore: Exception) {
        }

        WebActivity.launch(context, item.title, item.url, false, false)

        // 上报阅读数，结果不做处理
        try {
            // Sends the current student's relKey, the enterprise and the article key; the catch
            // covers only errors thrown while starting the request.
            GlobalScope.apiRequest<String>(
                ApiServiceAddress.Article.UPDATE_READ_COUNT, KvHelper.getNowStudent().relKey
, item.enterprise, item.key
            ) {
            }
        } catch (ignore: Exception) {
        }
    }
}
