/*
 * Shows a small like/dislike menu beside an anchor view and reports the choice to a callback as
 * true or false. Whether the current user already liked the item is worked out once, on first use,
 * by matching the stored user key against the item's like list. That cached result both relabels
 * the like option and blocks a repeat like.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.LocalKvStore
import razerdp.basepopup.BasePopupWindow

class LikePopup(
    private val dynamic: DynamicData,
    context: Context
) : BasePopupWindow(context) {

    /**
     * Stays null until showAt sets it; while it is null, clicks can only dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Lazy, so later changes to the like list or to the stored user are not seen by this instance.
     */
    private val liked: Boolean by lazy { checkLiked() }
    private val likeTextView: TextView by lazy { findLikeTextView() }

    init {
        setContentView(createPopupById(R.layout.layout_popup_dynamic_like_content_view))
        // Placed at the start side of the anchor and centred vertically, matching the scale
        // animation that grows from the right.
        setPopupGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        contentView.findViewById<LinearLayout>(R.id.like_layout).setOnClickListener { onLikeClicked(it) }
        contentView.findViewById<LinearLayout>(R.id.dislike_layout).setOnClickListener { onDislikeClicked(it) }
    }

    private fun findLikeTextView(): TextView {
        return contentView.findViewById(R.id.like_text_view)
    }

    /* ---------- 状态检查 ---------- */

    private fun checkLiked(): Boolean {
        // A null or empty like list counts as not liked.
        val goods = dynamic.goodList ?: return false
        if (goods.isEmpty()) return false

        val currentUserKey = LocalKvStore.nowStudent.teaKey
        return goods.any { it.keyf == currentUserKey }
    }

    private fun isLiked(): Boolean = liked

    /* ---------- 点击事件 ---------- */

    private fun onLikeClicked(v: View) {
        // When already liked, a tap does nothing: no callback and no dismiss.
        if (!isLiked()) {
            callback?.invoke(true)
            dismiss()
        }
    }

    private fun onDislikeClicked(v: View) {
        // Dislike reports false and closes whether or not the item was liked.
        callback?.invoke(false)
        dismiss()
    }

    /* ---------- 外部调用 ---------- */

    fun showAt(view: View, call: (Boolean) -> Unit) {
        callback = call

        if (isLiked()) {
            likeTextView.text = "已赞"
        }

        showPopupWindow(view)
    }

    /**
     * Only a show animation is supplied; dismissal uses the base class behaviour.
     */
    override fun onCreateShowAnimation(): Animation? =
        AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.RIGHT).duration(200L))
            .toShow()
}
