/*
 * Binds employment records to list rows and lets the user change the end time of a record that is
 * still open. A row whose endTime is the literal "至今" gets a visible edit icon; tapping it opens a
 * date picker, the chosen date becomes a text label, and a confirmation popup asks before anything
 * happens. Only on confirm are the record's workKey and that label handed to the editEndCallback
 * given to the constructor, so the adapter itself never changes its data.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.EmployPermit
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

class EmployPermitAdapter(private val editEndCallback: (String, String) -> Unit) :
    BaseQuickAdapter<EmployPermit, BaseViewHolder>(R.layout.item_employ_permit) {
    override fun convert(holder: BaseViewHolder, item: EmployPermit) {
        bindPermit(holder, item)
    }

    private fun bindPermit(holder: BaseViewHolder, item: EmployPermit) {
        holder.setText(R.id.text_company, item.company)
            .setText(R.id.text_begin_time, "开始时间：${item.startTime}")
            .setText(R.id.text_end_time, "结束时间：${item.endTime}")
            .setText(
                R.id.text_memo, """
     备注信息：
     ${item.memo}
     """.trimIndent()
            )

        val imageEdit = holder.getView<ImageView>(R.id.image_edit)

        // Both branches set visibility and the listener because row views are recycled; clearing
        // the listener keeps a reused row from editing a record it no longer shows.
        if ("至今" == item.endTime) {
            imageEdit.visibility = View.VISIBLE
            imageEdit.setOnClickListener { onEditClick(item, it) }
        } else {
            imageEdit.visibility = View.GONE
            imageEdit.setOnClickListener(null)
        }
    }


    private fun onEditClick(model: EmployPermit, view: View) {
        DateTimePickerHelper.showDatePicker(
            context,
            call = { year, month, day ->
                showConfirmDialog(model, year, month, day)
            })
    }

    private fun showConfirmDialog(
        model: EmployPermit,
        year: Int,
        month: Int,
        day: Int
    ) {
        // The three ints are joined with 年, 月 and 日 as given, unpadded, with a trailing space.
        val timeStr = "$year" + "年" + month + "月" + day + "日 "
        ConfirmPopup(context)
            .setTitleText("确认修改？")
            .setContent("每条就业记录只有一次修改机会，您确定把当前记录的结束时间改为 $timeStr ？")
            .disableOutsideDismiss()
            .setConfirmListener(ConfirmCallback(editEndCallback, model, timeStr))
            .showConfirm()
    }


    class ConfirmCallback(
        private val editEndCallback: (String, String) -> Unit,
        private val model: EmployPermit,
        private val timeStr: String
    ) : ConfirmPopup.OnConfirmListener {
        override fun onCancel() {
            //do nothing
        }

        override fun onConfirm() {
            editEndCallback(model.workKey, timeStr)
        }

    }
}
