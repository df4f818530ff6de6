/*
 * Shows a feed of DynamicData posts with author, text, relative time, an image grid and a like and
 * comment block built from spannable text, with load-more paging. bindDynamic fills each row. Taps
 * on the action button, the delete label or names go to companion helpers, which work out the
 * row's adapter position and data index, update the list ahead of the result where needed and call
 * the listeners set from outside. Those listeners do the actual work and report back through a
 * Boolean callback. That result decides whether a like is rolled back, a comment popup closes or a
 * row is removed.
 */
package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.callback.ImageClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.DynamicComment
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.UserProfileActivity
import com.lorrovex.hyxs.ui.popup.DynamicCommentInputPopup
import com.lorrovex.hyxs.ui.popup.LikePopup
import com.lorrovex.hyxs.widget.CenteredImageSpan
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 动态展示 通用的适配器
 */
class DynamicAdapter(private val activity: Activity, private val isTeacherView: Boolean) :
    BaseQuickAdapter<DynamicData, BaseViewHolder>(R.layout.item_dynamic), LoadMoreModule {
    /**
     * Load more is switched on at construction, so the paging footer is active as soon as the
     * adapter exists.
     */
    init {
        loadMoreModule.isEnableLoadMore = true
    }

    /**
     * Called with the post key and a callback. Passing true to the callback removes the row, and
     * false leaves it.
     */
    private var deleteListener: ((data: String, callBack: (Boolean) -> Unit) -> Unit)? = null
    /**
     * Arguments are the post key, true for a like or false for a comment, the comment text (empty
     * for a like), the adapter position, the data index without headers, and a callback whose
     * result decides the rollback or the popup dismissal.
     */
    private var commentSubmitListener: ((String, Boolean, String, Int, Int, (Boolean) -> Unit) -> Unit)? = null

    /**
     * Sets the same field as setCommentSubmitListener, but this one takes only a non-null
     * listener.
     */
    fun setOnCommentSubmitListener(listener: (String, Boolean, String, Int, Int, (Boolean) -> Unit) -> Unit) {
        commentSubmitListener = listener
    }

    /**
     * Sets the same field as setDeleteListener, which also accepts null to clear it.
     */
    fun setOnDeleteDynamicListener(listener: (String, (Boolean) -> Unit) -> Unit) {
        deleteListener = listener
    }

    /**
     * Shared by every image grid. A tap opens a preview of the grid's URL list starting at the
     * tapped index, and a long press does nothing.
     */
    private val imageClickListener = object : ImageClickListener<ImageGridView.ImageGridItem> {
        override fun onImageClick(
            item: ImageGridView.ImageGridItem,
            index: Int,
            strIds: List<ImageGridView.ImageGridItem>,
            strData: List<String>
        ) {
            // The activity is looked up from the adapter's context and must be a ComponentActivity
            // for the cast to succeed. If no activity is found, the tap is ignored.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                PictureSelectorHelper.previewImages(activity as ComponentActivity, strData, index)
            }
        }

        override fun onImageLongClick(
            item: ImageGridView.ImageGridItem,
            index: Int,
            strIds: List<ImageGridView.ImageGridItem>,
            strData: List<String>
        ) {}
    }

    /**
     * LinkMovementMethod is what routes touches to the ClickableSpans on names; without it the
     * names would not react to taps.
     */
    private fun showSpannableText(textView: TextView, spanBuilder: SpannableStringBuilder) {
        with(textView) {
            visibility = View.VISIBLE
            text = spanBuilder
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each style covers exactly the text just appended, starting at the new length minus the text
     * length. For example, a builder holding "x  " (length 3) plus "Ann" gets spans from 3 to 6.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends such as ", " outside the style.
     */
    private fun appendStyledText(
        spannableBuilder: SpannableStringBuilder,
        text: String, vararg styles: CharacterStyle
    ) {
        spannableBuilder.append(text)
        styles.forEach {
            spannableBuilder.setSpan(
                it,
                spannableBuilder.length - text.length,
                spannableBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 8
        /**
         * Colour for commenter names in the comment list.
         */
        private val LINK_COLOR = Color.parseColor("#586B95")

        /**
         * Written as an extension on the adapter so it can reach the private activity. A null or
         * blank username shows a toast and opens nothing.
         */
        private fun DynamicAdapter.openUserProfile(username: String?, createdBy: String) {
            if (username.isNullOrBlank()) {
                ToastHelper.showInfo("用户数据异常")
                return
            }
            UserProfileActivity.start(activity, username, createdBy)
        }

        /**
         * Positions are captured when the popup opens. bindingAdapterPosition includes header rows
         * and the data index subtracts them, so with one header the row at adapter position 3 maps
         * to data item 2.
         */
        private fun BaseViewHolder.showActionPopup(adapter: DynamicAdapter, data: DynamicData, view: View) {
            val selectItem = bindingAdapterPosition
            val position = selectItem - adapter.headerLayoutCount
            LikePopup(data, adapter.context).showAt(view) { likeOption ->
                onLikeToggled(adapter, position, selectItem, data, likeOption)
            }
        }

        private fun onLikeToggled(
            adapter: DynamicAdapter,
            position: Int,
            selectItem: Int,
            data: DynamicData,
            likeOption: Boolean
        ) {
            // true means a like, which updates the row locally before the listener's result
            // arrives. false opens the comment input instead.
            if (likeOption) {
                val itemData = adapter.data.getOrNull(position) ?: return
                try {
                    // goodCount is a string. When it parses, "4" becomes "5"; otherwise the
                    // exception is swallowed and the count stays as it was.
                    val goodCount = itemData.goodCount.toInt()
                    itemData.goodCount = (goodCount + 1).toString()
                } catch (_: Exception) {
                }
                // The placeholder like entry is built from the current student's teaName and
                // teaKey, the current time string and a random UUID. It is a distinct object, so
                // it can be removed later.
                val comment = DynamicComment(
                    "",
                    LocalKvStore.instance.nowStudent.teaName,
                    TimeUtils.getNowString(),
                    UUID.randomUUID().toString(),
                    LocalKvStore.instance.nowStudent.teaKey
                )
                itemData.goodList.add(comment)
                // notifyItemChanged takes the adapter position, which includes headers, not the
                // data index.
                adapter.notifyItemChanged(selectItem)
                // The listener is told this is a like with empty content. On a false result the
                // placeholder entry is removed again.
                adapter.commentSubmitListener?.invoke(data.key, true, "", selectItem, position) { isSuccess ->
                    removeLikeComment(itemData, comment, adapter, selectItem, isSuccess)
                }
            } else {
                (DynamicCommentInputPopup(adapter.context).setOnPopupWindowShowListener {
                    // Runs when the popup is shown, so the commented row scrolls into view once
                    // the keyboard appears.
                    scrollWhenKeyboardShown(adapter, selectItem)
                } as DynamicCommentInputPopup).show { popup, content ->
                    submitComment(adapter, data, selectItem, position, popup, content)
                }
            }
        }

        private fun removeLikeComment(
            data: DynamicData,
            comment: DynamicComment,
            adapter: DynamicAdapter,
            selectItem: Int,
            isSuccess: Boolean
        ) {
            // Only a failure changes anything: the placeholder is removed and the row redrawn.
            // goodCount is not touched here.
            if (!isSuccess) {
                data.goodList.remove(comment)
                adapter.notifyItemChanged(selectItem)
            }
        }

        private fun scrollWhenKeyboardShown(adapter: DynamicAdapter, selectItem: Int) {
            // Polls up to 10 times, 400 ms apart (about 4 seconds), for the soft keyboard. Once it
            // is visible, one smooth scroll to the row is posted, the loop waits 100 ms and stops.
            // The empty handler swallows any exception in the coroutine.
            GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                for (count in 0 until 10) {
                    if (KeyboardUtils.isSoftInputVisible(adapter.activity)) {
                        // Posting queues the scroll on the RecyclerView's UI thread instead of
                        // running it inside the coroutine.
                        adapter.recyclerView.post {
                            adapter.recyclerView.smoothScrollToPosition(selectItem)
                        }
                        delay(100L)
                        break
                    }
                    delay(400L)
                }
                cancel()
            }
        }

        private fun submitComment(
            adapter: DynamicAdapter,
            data: DynamicData,
            selectItem: Int,
            position: Int,
            popup: DynamicCommentInputPopup,
            content: String,
        ) {
            // The comment text goes to the listener with the like flag false. The popup closes
            // only when the callback reports success, so on failure the typed text stays in place.
            adapter.commentSubmitListener?.invoke(
                data.key,
                false,
                content,
                selectItem,
                position
            ) { isSuccess ->
                dismissOnSuccess(popup, isSuccess)
            }
        }

        private fun dismissOnSuccess(popup: DynamicCommentInputPopup, isSuccess: Boolean) {
            if (isSuccess) {
                popup.dismiss()
            }
        }

        /**
         * The view argument is not used; the key identifies the post for the listener.
         */
        private fun BaseViewHolder.onDeleteClicked(adapter: DynamicAdapter, data: DynamicData, view: View) {
            adapter.deleteListener?.invoke(data.key) { isSuccess ->
                removeItemOnConfirm(adapter, isSuccess)
            }
        }

        private fun BaseViewHolder.removeItemOnConfirm(adapter: DynamicAdapter, isSuccess: Boolean) {
            if (isSuccess) {
                // The position is read when the callback runs, not when delete was tapped. A
                // holder with no position reports -1, and any negative position or header row is
                // skipped.
                val index = bindingAdapterPosition - adapter.headerLayoutCount
                if (bindingAdapterPosition >= 0 && index >= 0) adapter.removeAt(index)
            }
        }

        private fun onAuthorClicked(adapter: DynamicAdapter, data: DynamicData, view: View) {
            adapter.openUserProfile(data.keyb, data.createdBy)
        }
    }

    private class HighlightColorSpan(color: Int) : ForegroundColorSpan(color)
    private class BoldStyleSpan : StyleSpan(Typeface.BOLD)

    override fun convert(holder: BaseViewHolder, item: DynamicData) {
        bindDynamic(holder, item)
    }

    /**
     * Each position gets its own view type, so a holder is only created for one position.
     */
    override fun getDefItemViewType(position: Int): Int = position

    // 将 item 的 业务逻辑 填入
    protected fun bindDynamic(holder: BaseViewHolder, item: DynamicData) {
        // Together with the per-position view type, this keeps holders from being reused for other
        // posts, so the listeners and spans set below stay with their item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_name, item.createdBy)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, DateUtils.formatRelativeTime(item.createdOn))

        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        GlideHelper.loader.loadUserAvatar(item.imgUrl,ivAvatar,isCircle = false, GlideHelper.TransformType.ROUNDED)

        // 头像和昵称点击事件
        val profileClickListener = View.OnClickListener { view -> onAuthorClicked(this, item, view) }
        holder.getView<TextView>(R.id.tv_name).setOnClickListener(profileClickListener)
        ivAvatar.setOnClickListener(profileClickListener)

        // 设置图片
        val imgGridView = holder.getView<ImageGridView>(R.id.img_grid)
        // Posts without any source entries hide the grid entirely.
        if (item.sourceList.size > 0) {
            // 取不到图片数量时显示占位
            var realSize = 0
            try {
                realSize = item.sourceList.size
            } catch (_: Exception) {
            }
            imgGridView.setGlideLoadType(GlideHelper.TransformType.ROUNDED)

            // One or two images use a 2-column grid; three or more use 3 columns.
            imgGridView.setSpanCount(if (item.sourceList.size <= 2) 2 else 3)
            val urls =if(realSize == 0) mutableListOf("none") else  item.sourceList.map { it.url }
            imgGridView.setStringData(urls)
            imgGridView.setOnImageItemClickListener(imageClickListener)
            imgGridView.visibility = View.VISIBLE
        } else imgGridView.visibility = View.GONE

        // 删除功能
        // 学生端不显示删除并且只能删除自己的
        // 用key判断
        val tvDelete = holder.getView<TextView>(R.id.tv_delete)
        // Delete shows only in the teacher view and only on posts whose keyb matches the current
        // student's teaKey. Every other row hides it and drops the click listener.
        if (isTeacherView && item.keyb == LocalKvStore.instance.nowStudent.teaKey) {
            tvDelete.visibility = View.VISIBLE
            tvDelete.setOnClickListener { view -> holder.onDeleteClicked(this, item, view) }
        } else {
            tvDelete.visibility = View.GONE
            tvDelete.setOnClickListener(null)
        }

        // 点赞和评论的功能
        val actionButton = holder.getView<ImageView>(R.id.btn_action)
        // The action button opens the like and comment popup for this post.
        actionButton.setOnClickListener { view -> holder.showActionPopup(this, item, view) }

        // hasLike and hasComment decide which of the like list, the comment list and the divider
        // are shown.
        val hasLike = item.goodList.size > 0
        val hasComment = item.commentList.size > 0
        // 无点赞也无评论时隐藏整块区域
        if (!hasLike && !hasComment) {
            holder.getView<View>(R.id.layout_comment).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.layout_comment).visibility = View.VISIBLE
            // The divider separates the two lists, so it appears only when both are present.
            holder.getView<View>(R.id.divider)
                .visibility = if (hasLike && hasComment) View.VISIBLE else View.GONE
            // 点赞列表
            holder.getView<TextView>(R.id.tv_like_list).apply {
                // 是否添加，有则设置
                if (hasLike) {
                    val spanBuilder = SpannableStringBuilder()
                    // The first character of this prefix is later covered by the heart image, and
                    // the two spaces separate the heart from the first name.
                    val heartSymbol = "x  "
                    spanBuilder.append(heartSymbol)
                    // Names are joined with ", " except after the last, so likes by Ann, Bo and Cy
                    // read "Ann, Bo, Cy". Each name opens that user's profile when tapped.
                    item.goodList.forEachIndexed { index, comment ->
                        appendStyledText(spanBuilder, comment.createdBy, object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                openUserProfile(comment.keyf, comment.createdBy)
                            }

                            // The empty override keeps ClickableSpan's default link colour and
                            // underline off, so liked names draw like plain text.
                            override fun updateDrawState(ds: TextPaint) {}
                        })
                        if (index < item.goodList.size - 1) spanBuilder.append(", ")
                    }
                    // 用图标替换开头的占位字符
                    val heartDrawable = R.mipmap.ic_item_heart
                    // The image span covers index 0 to 1, the placeholder character, and leaves
                    // the spaces and names after it as text.
                    val heartSpan = CenteredImageSpan(this@DynamicAdapter.context, heartDrawable)
                    spanBuilder.setSpan(
                        heartSpan,
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    showSpannableText(this, spanBuilder)
                } else visibility = View.GONE
            }
            // 评论列表
            holder.getView<TextView>(R.id.tv_comment_list).apply {

                if (hasComment) {
                    val spanBuilder = SpannableStringBuilder()
                    // Each line is a bold, coloured, tappable commenter name, then " : " and the
                    // comment text. A newline separates comments, with none after the last.
                    item.commentList.forEachIndexed { index, comment ->
                        appendStyledText(
                            spanBuilder,
                            comment.createdBy,
                            object : ClickableSpan() {
                                override fun onClick(p0: View) {
                                    openUserProfile(comment.keyf, comment.createdBy)
                                }

                                // This override is empty too, so the name's colour and bold come
                                // only from HighlightColorSpan and BoldStyleSpan.
                                override fun updateDrawState(ds: TextPaint) {
                                }
                            },
                            HighlightColorSpan(LINK_COLOR),
                            BoldStyleSpan()
                        )
                        // 添加评论内容
                        spanBuilder.append(" : " + comment.content)
                        if (index < item.commentList.size - 1) spanBuilder.append("\n")
                    }
                    showSpannableText(this, spanBuilder)
                } else visibility = View.GONE
            }
        }


    }

    /**
     * Nullable variant: passing null removes the delete listener, so taps on delete do nothing.
     */
    fun setDeleteListener(listener: ((data: String, callBack: (Boolean) -> Unit) -> Unit)?) {
        deleteListener = listener
    }


    /**
     * Nullable variant of setOnCommentSubmitListener. With null, like placeholders are never
     * rolled back and the comment popup never closes on submit.
     */
    fun setCommentSubmitListener(listener: ((String, Boolean, String, Int, Int, (Boolean) -> Unit) -> Unit)?) {
        commentSubmitListener = listener
    }
}
