/*
 * Side menu popup for a dynamic, offering like and comment actions beside an anchor view with a
 * 200 ms scale-in from the right. show stores the callback and, if the current student already
 * liked the item, relabels the like entry before displaying. Like reports true and closes only
 * when the item is not yet liked; comment always reports false and closes.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.KvHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig

class DynamicCommentMenuPopup(
  private val dynamic: DynamicData,
  context: Context
) : BasePopupWindow(context) {
  init {
    contentView = createPopupById(R.layout.popup_dynamic_comment_menu)
    popupGravity = Gravity.START or Gravity.CENTER_VERTICAL
    setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * Computed once on first use from goodList and the current student's teaKey, so it stays fixed
   * for this popup instance.
   */
  private val isGood: Boolean by lazy {
    dynamic.goodList.any {
      it.keyf == KvHelper.getNowStudent().teaKey
    }
  }

  private val tvGood: TextView by lazy {
    contentView.findViewById(R.id.tvGood)
  }

  override fun onCreateShowAnimation(): Animation {
    return AnimationHelper.asAnimation()
      .withScale(ScaleConfig().from(Direction.RIGHT).duration(200))
      .toShow()
  }

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)
    contentView.findViewById<LinearLayout>(R.id.vGood)
      .setOnClickListener {
        // If the item is already liked, the tap is ignored and the popup stays open.
        if (!isGood) {
          call?.invoke(true)
          dismiss()
        }}
    contentView.findViewById<LinearLayout>(R.id.vComment)
      .setOnClickListener { call?.invoke(false);dismiss() }
  }

  private var call: ((Boolean) -> Unit)? = null

  fun show(view: View, call: (Boolean) -> Unit) {
    this.call = call
    if (isGood)
      tvGood.text = "已赞"
    showPopupWindow(view)
  }

}
