/*
 * Shows online questions in a six-column grid in a bottom sheet, so the user can tap one to switch
 * to it. Callers chain bind to set the listener and the list, then show the returned dialog
 * themselves.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.interfaces.OnSelectListener
import com.lorrovex.hyxs.ui.adapter.SwitchQuestionAdapter

class OnlineQuestionSwitchDialog(context: Context) :
    BaseSheetBottomDialog<OnlineQuestion>(context) {
    init {
        setLayoutManager(GridLayoutManager(getContext(), 6))
        setItemDecoration(null)
    }

    override fun getTitle(): String {
        return "点击切换题目"
    }

    override fun getAdapter(): BaseQuickAdapter<OnlineQuestion, BaseViewHolder> {
        return SwitchQuestionAdapter()
    }

    fun bind(
        onlineQuestionList: List<OnlineQuestion>,
        selectListener: OnSelectListener<OnlineQuestion>
    ): OnlineQuestionSwitchDialog {
        // The listener is set before the list reaches the adapter, and bind returns this so that a
        // show call can follow.
        setOnSelectListener(selectListener)
        setAdapterData(onlineQuestionList)
        return this
    }
}
