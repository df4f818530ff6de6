/*
 * Shows a list of news articles, filling each row from one NewsData.ArticlesBean with text fields,
 * a rounded cover image and its own click handling. The adapter registers itself as the item click
 * listener in its init block. Tapping a row bumps the bean's view count in place, posts a row
 * refresh, opens the article in WebActivity and fires a background request keyed by the current
 * student, enterprise and article key. Tapping the cover image opens a full preview of that image,
 * whose address is built from the article key both when binding and when previewing.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ArticleApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.HtmlUtils
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import kotlinx.coroutines.GlobalScope

class NewsArticleAdapter : BaseQuickAdapter<NewsData.ArticlesBean, BaseViewHolder>(R.layout.news_article_item),
    LoadMoreModule, OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: NewsData.ArticlesBean) {
        bindArticle(holder, item)
    }

    protected fun bindArticle(holder: BaseViewHolder, item: NewsData.ArticlesBean) {
        holder.setText(R.id.news_article_item_writer, item.writer)
            .setText(R.id.news_article_item_time, item.time)
            .setText(R.id.news_article_item_title, item.title)
            .setText(R.id.news_article_item_type, item.typeText)
            .setText(
                R.id.news_article_item_summary,
                if (item.planText.isEmpty()) item.title else HtmlUtils.stripHtml(item.planText)
            )
            .setText(R.id.news_article_item_view_count, item.viewCount)
            .setGone(R.id.news_article_item_date_group, true)

        val imageUrl = "https://image.campus-news.example/DataImages/${item.key}.jpg"
        GlideHelper.loadWithCustomPlaceholder(
            imageUrl,
            holder.getView(R.id.news_article_item_image),
            GlideHelper.TransformType.ROUNDED,
            0
        )

        // The image view gets its own listener, set again on each bind, so it always previews the
        // item currently bound to this holder.
        holder.getView<View>(R.id.news_article_item_image).setOnClickListener {
            openImagePreview(this, item, it)
        }
    }

    // ========== 图片预览 ==========
    private fun openImagePreview(adapter: NewsArticleAdapter, bean: NewsData.ArticlesBean, view: View) {
        val activity = ActivityUtils.getActivityByContext(adapter.context)
        // The preview opens only when the adapter's context resolves to an activity; otherwise the
        // tap does nothing. The cast assumes that activity is a ComponentActivity.
        if (activity != null) {
            val imageUrl = "https://image.campus-news.example/DataImages/${bean.key}.jpg"
            PictureSelectorHelper.previewImage(
                activity = activity as ComponentActivity,
                url = imageUrl
            )
        }
    }

    // ========== 点击事件 ==========
    companion object {
        private fun refreshItem(adapter: NewsArticleAdapter, position: Int) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = data[i]
        try {
            var viewCount = bean.viewCount
            // For example, "" becomes "0" and then "1", and "12" becomes "13". A non-numeric count
            // throws, and the catch leaves the count unchanged and skips the refresh.
            if (viewCount.isBlank()) viewCount = "0"
            viewCount = (viewCount.toInt() + 1).toString()
            bean.viewCount = viewCount
            // Posting defers notifyItemChanged until after the current click handling returns.
            recyclerView.post {
                refreshItem(this, i)
            }
        } catch (_: Exception) {}
        // The article page opens even if the count update failed.
        WebActivity.launch(context, bean.title, bean.url, false, false)
        // Reports the article view; the result is not used
        try {
            GlobalScope.apiRequest<String>(
                ArticleApi.getArticleEnterpriseRequest(),
                LocalKvStore.nowStudent.relKey, bean.enterprise, bean.key
            ) {}
        } catch (_: Exception) {}
    }

}
