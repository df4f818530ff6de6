/*
 * Lets the user jump between online questions in a six-column grid with no item decoration.
 * showQuestions loads the list and the listener but does not show the dialog, so the caller must
 * call show() on the returned instance.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.ui.adapter.OnlineQuestionAdapter
import app.callback.OnItemSelectListener

class QuestionSwitchDialog(context: Context) : BaseListDialog(context) {
    init {
        // Runs in init, so the grid replaces the base dialog's default layout manager before any
        // data arrives.
        setLayoutManager(GridLayoutManager(this.context, 6))
        setItemDecoration(null)
    }

    fun showQuestions(
        onlineQuestionList: List<OnlineQuestion>,
        selectListener: OnItemSelectListener
    ): QuestionSwitchDialog {
        // The listener is set before the data, so no rows are bound without a handler.
        setItemSelectListener(selectListener)
        setData(onlineQuestionList)
        return this
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return OnlineQuestionAdapter()
    }

    override fun getDialogTitle(): String {
        return "点击切换题目"
    }

}
