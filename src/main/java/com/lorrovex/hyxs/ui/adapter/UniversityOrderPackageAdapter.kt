/*
 * Shows purchasable order packages as single-choice cards in which exactly one row index is marked
 * selected at a time. The adapter registers itself as its own item click listener. Clicks update
 * selectPosition, and convert paints rows by comparing that index with each holder's layout
 * position. A click on a different row rebinds both the old and the new row, then reports the new
 * package to the callback given to onSelectOrderChange. The callback fires only on a change, so
 * the initial selection at index 0 is never reported through it.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderPackage

class UniversityOrderPackageAdapter : BaseQuickAdapter<UniversityOrderPackage, BaseViewHolder>(
  R.layout.item_university_order_package
), OnItemClickListener {
  /**
   * Starts at 0, so the first row is drawn as selected before any click. The setter is private, so
   * only onItemClick moves it.
   */
  var selectPosition: Int = 0
    private set

  private var onSelectChange: ((UniversityOrderPackage) -> Unit)? = null

  init {
    setOnItemClickListener(this)
  }

  override fun convert(holder: BaseViewHolder, item: UniversityOrderPackage) {
    // For endTime, only the text before the first space is shown, so a "date time" value shows
    // just its date part; a value with no space is shown whole.
    holder
      .setText(R.id.tv_name, item.name)
      .setText(R.id.tv_money, item.money.toString())
      .setText(R.id.tv_endTime, "有效期至: ${item.endTime.split(" ")[0]}")

    // The layout position is compared with the stored index, so which row looks selected depends
    // on the row's place in the list rather than on the package object.
    if (selectPosition == holder.layoutPosition) {
      holder.setBackgroundResource(R.id.v_container, R.drawable.bg_radius_white_6)
        .setTextColorRes(R.id.tv_name, R.color.x_main)
        .setTextColor(R.id.tv_rmb, SELECT_TEXT_COLOR)
        .setTextColor(R.id.tv_money, SELECT_TEXT_COLOR)
        .setTextColorRes(R.id.tv_endTime, R.color.x_main)
        .setVisible(R.id.iv_select, true)

    } else {
      holder.setBackgroundResource(R.id.v_container, R.drawable.bg_radius__light_blue_6_line_white)
        .setTextColorRes(R.id.tv_name, R.color.white)
        .setTextColorRes(R.id.tv_rmb, R.color.white)
        .setTextColorRes(R.id.tv_money, R.color.white)
        .setTextColorRes(R.id.tv_endTime, R.color.white)
        .setVisible(R.id.iv_select, false)
    }
  }

  /**
   * 修改选择套餐时的回调
   */
  fun onSelectOrderChange(onChange: (UniversityOrderPackage) -> Unit) {
    onSelectChange = onChange
  }

  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    if (position != selectPosition) {
      // The old index is saved before it is overwritten so both rows get rebound: with row 0
      // selected, clicking row 2 notifies row 0 (now unselected style) and row 2 (selected style).
      val change = selectPosition
      selectPosition = position
      notifyItemChanged(change)
      notifyItemChanged(selectPosition)

      // The package is read from data after selectPosition is updated, so the callback gets the
      // newly chosen item.
      onSelectChange?.invoke(data[selectPosition])
    }
  }

  companion object {
    private val SELECT_TEXT_COLOR = Color.parseColor("#ff6600")
  }
}
