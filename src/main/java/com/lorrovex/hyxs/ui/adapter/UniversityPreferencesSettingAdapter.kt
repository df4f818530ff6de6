/*
 * Lists IKeyValue items as tags, each with a delete icon. A tap on the icon removes the item from
 * data, notifies the removal, then passes the removed item and its former index to the delete
 * callback. An optional view bound with bindAutoEmptyView is shown whenever data is empty and
 * hidden otherwise. Its visibility is refreshed after setNewInstance, addData and each delete.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.abstracts.IKeyValue

class UniversityPreferencesSettingAdapter<T : IKeyValue> :
  BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_university_preferences_setting) {

  private var deleteCallback: ((T, Int) -> Unit)? = null
  /**
   * Null means no empty view is bound; autoShowEmptyView then does nothing.
   */
  private var customEmptyView: View? = null

  override fun convert(holder: BaseViewHolder, item: T) {
    holder.setText(R.id.tv_tags, item.itemValue)
    holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
      // adapterPosition is read at click time, not when the row is bound, because earlier removals
      // shift the rows below them.
      holder.adapterPosition.also { pos ->
        if (pos == RecyclerView.NO_POSITION) return@also
        // The removal and notification run before the callback, so the callback sees data without
        // the item; pos is the index the item had before removal.
        val removed = data.removeAt(pos)
        notifyItemRemoved(pos)
        deleteCallback?.invoke(removed, pos)
        autoShowEmptyView()
      }
    }
  }

  /**
   * 监听点击删除按钮 Callback
   */
  fun onDeleteCallback(callback: (T, Int) -> Unit) {
    deleteCallback = callback
  }

  /**
   * Binding does not update visibility at once; it takes effect on the next setNewInstance,
   * addData or delete.
   */
  fun bindAutoEmptyView(view: View) {
    customEmptyView = view
  }

  private fun autoShowEmptyView() {
    customEmptyView?.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
  }

  override fun setNewInstance(list: MutableList<T>?) {
    super.setNewInstance(list)
    autoShowEmptyView()
  }

  override fun addData(data: T) {
    super.addData(data)
    autoShowEmptyView()
  }
}
