package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper

class FunctionAdapter : BaseQuickAdapter<Function, BaseViewHolder>(R.layout.item_function), OnItemClickListener {

    init {
        // The adapter is its own click listener, so every row opens its function through
        // FunctionHelper.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: Function) {
        holder.setText(R.id.tvFunction, item.moduleTitle)
        holder.setImageResource(R.id.ivFunction, FunctionHelper.getIcon(item))

        val tvUnread = holder.getView<TextView>(R.id.tv_unread)
        // Visibility follows the item's own unread count, including for the "更多" entry.
        tvUnread.visibility = if ((item.unread ?: 0) > 0) View.VISIBLE else View.GONE
        // The "更多" entry sums the unread counts of every loaded function whose flag is not in
        // HomeFunctionFlag.
        val unread = if (item.moduleTitle == "更多") {
            data.mapNotNull { if (it.moduleFlag in FunctionHelper.HomeFunctionFlag) null else it }
                .sumOf { it.unread?.toInt() ?: 0 }
        } else item.unread ?: 0
        // Counts above 99 are capped in the label. For example, 150 shows as "99+".
        tvUnread.text = if (unread > 99) "99+" else "$unread"
    }

    fun setNewData(isHomepage: Boolean, data: MutableList<Function>?) {
        setNewInstance(isHomepage, data)
    }

    fun setNewInstance(isHomepage: Boolean, list: MutableList<Function>?) {
        // Off the home page, or with a null list, the list is passed on unchanged.
        var mList = list
        if (isHomepage && list != null) {
            val more = Function("更多", "X_MORE_FUNCTION")
            // Home page shows at most the first nine functions plus the "more" entry
            mList = list.subList(0, minOf(9, list.size))
            mList.add(more)
        }

        super.setNewInstance(mList)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the clicked adapter is this one, holding Function items.
        val function = adapter.data[position] as Function
        FunctionHelper.startFunction(context, function)
    }

}
