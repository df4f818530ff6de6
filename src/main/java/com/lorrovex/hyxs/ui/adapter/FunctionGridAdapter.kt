package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper

class FunctionGridAdapter : BaseQuickAdapter<Function, BaseViewHolder>(R.layout.layout_item_grid), OnItemClickListener {

    private fun bindFunction(helper: BaseViewHolder, item: Function) {
        helper.setText(R.id.item_title, item.moduleTitle)

        FunctionHelper.getModuleIconRes(item).let { res ->
            when (res) {
                is Int -> helper.setImageResource(R.id.item_icon, res)
                is String -> {
                    GlideHelper.loadWithType(res, helper.getView<ImageView>(R.id.item_icon))
                }
            }
        }

        // 红点计数
        val badge = helper.getView<TextView>(R.id.tag_badge)
        // The "更多" tile adds up the unread counts of all functions outside PINNED_MODULE_FLAGS; other
        // tiles use their own count.
        val unread = if(item.moduleTitle == "更多") data.filter { it.moduleFlag !in FunctionHelper.PINNED_MODULE_FLAGS }.sumOf { it.unread?:0 } else item.unread?:0
        // Visibility follows the item's own unread field, so "更多" can show a non-zero total while
        // its badge stays hidden.
        badge.visibility = if ((item.unread ?: 0) > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped as "99+" to keep the badge small.
        badge.text = if (unread > 99) "99+" else unread.toString()
    }

    /**
     * 更多功能
     */
    fun setFunctions(hasMore: Boolean, list: MutableList<Function>?) {
        setFunctionsWithMore(hasMore, list)
    }

    fun setFunctionsWithMore(hasMore: Boolean, list: MutableList<Function>?) {
        val newList = if (hasMore && list != null) {
            val more = Function("更多", "X_MORE_FUNCTION")
            // At most nine entries stay before "更多"; adding to the sub-list inserts "更多" into
            // the caller's list right after them.
            val limited = list.subList(0, minOf(9, list.size))
            limited.add(more)
            limited
        } else {
            list
        }
        super.setNewInstance(newList)
    }

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: Function) {
        bindFunction(helper, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter context is passed on as the activity, so FunctionHelper starts the screen
        // from it.
        val activity = context
        val nowFunction = adapter.data[position] as Function
        FunctionHelper.openFunction(activity, nowFunction)
    }


}
