/*
 * Lists removable items, each with a delete button, and keeps an optional empty-state view in step
 * with the list. Adding, replacing and deleting all end with updateEmptyView, so the view is
 * visible exactly when the data is empty.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import selection.SelectableItem

class RemovableListAdapter: BaseQuickAdapter<SelectableItem, BaseViewHolder>(R.layout.layout_removable_item){

    var onDelete: ((item: SelectableItem, position: Int) -> Unit)? = null

    private var emptyView: View? = null

    /**
     * Routed through appendItem so single additions also refresh the empty view.
     */
    override fun addData(data: SelectableItem) {
        appendItem(data)
    }

    fun appendItem(data: SelectableItem) {
        super.addData(data)
        updateEmptyView()
    }

    override fun convert(holder: BaseViewHolder, item: SelectableItem) {
        bindItem(holder, item)
    }

    /**
     * Only stores the view; it gets its first visibility on the next add, replace or delete.
     */
    fun bindEmptyView(view: View) {
        emptyView = view
    }

    protected fun bindItem(holder: BaseViewHolder, item: SelectableItem) {
        holder.setText(R.id.item_value_text_view, item.itemValue)
        holder.getView<ImageView>(R.id.delete_image_view)
            .setOnClickListener {
                this@RemovableListAdapter.onDeleteClick(holder, it)
            }
    }

    override fun setNewInstance(list: MutableList<SelectableItem>?) {
        super.setNewInstance(list)
        updateEmptyView()
    }

    private fun onDeleteClick(helper: BaseViewHolder, v: View) {

        // adapterPosition is read at click time, not captured at bind, so it stays right after
        // earlier removals; a row that is already being removed has no position and is skipped.
        val position = helper.adapterPosition
        if (position == RecyclerView.NO_POSITION || position >= data.size) return
        // The item is removed before notifying, and onDelete receives the removed item along with
        // its former position.
        val removed = data.removeAt(position)
        notifyItemRemoved(position)
        onDelete?.invoke(removed, position)
        updateEmptyView()
    }

    private fun updateEmptyView() {

        emptyView?.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
