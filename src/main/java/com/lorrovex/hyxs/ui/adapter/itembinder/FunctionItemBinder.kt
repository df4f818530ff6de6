/*
 * Binds Function items into tiles for a binder-based RecyclerView adapter, taking the title from
 * the item and the icon and tap action from FunctionHelper, while Differ matches items by
 * moduleKey.
 */
package com.lorrovex.hyxs.ui.adapter.itembinder

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper

/**
 * 功能 Binder
 */
class FunctionItemBinder : QuickItemBinder<Function>() {
    override fun getLayoutId(): Int {
        return R.layout.item_binder_function
    }

    override fun convert(holder: BaseViewHolder, data: Function) {
        holder.setText(R.id.tvFunction, data.moduleTitle)
        holder.setImageResource(R.id.ivFunction, FunctionHelper.getIcon(data))
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: Function, position: Int) {
        // The tap hands the binder's context and the item to FunctionHelper.startFunction, which
        // decides what opens.
        FunctionHelper.startFunction(context, data)
    }

    class Differ : DiffUtil.ItemCallback<Function>() {
        override fun areItemsTheSame(oldItem: Function, newItem: Function): Boolean {
            return oldItem.moduleKey == newItem.moduleKey
        }

        /**
         * Contents count as equal whenever moduleKey matches, so a change to only moduleTitle does
         * not redraw the tile.
         */
        override fun areContentsTheSame(oldItem: Function, newItem: Function): Boolean {
            return oldItem.moduleKey == newItem.moduleKey
        }
    }
}
