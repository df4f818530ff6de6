/*
 * Shows a numbered list of teacher evaluation items, each with an optional score row and an
 * optional text answer. In editable mode the score is chosen from a popup limited to the item's
 * min and max, and typed answers are copied into the item on every change, so the adapter's data
 * holds the entered values for later reading. In read-only mode both inputs are inert. Each bind
 * first removes the previous text watcher kept in the answer view's tag, then sets the text, then
 * attaches a new watcher.
 */
package com.lorrovex.hyxs.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarelia.spannablex.utils.configTextViewSize
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherEvalAppraisal
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ScorePickerPopup
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 教师评价项
 * editable 为 true 时可通过弹窗选择分数并输入评价内容
 */
class TeacherEvalAppraisalAdapter(private val activity: BaseBindActivity<*>,private val editable:Boolean) :
    BaseQuickAdapter<TeacherEvalAppraisal, BaseViewHolder>(R.layout.list_item_teacher_eval_appraisal) {

    override fun convert(holder: BaseViewHolder, item: TeacherEvalAppraisal) {
        bindAppraisal(holder, item)
    }

    // 将 item 的 业务逻辑 填入
    protected fun bindAppraisal(holder: BaseViewHolder, item: TeacherEvalAppraisal) {

        // Data index without header rows, used for numbering and captured by the score and text
        // callbacks. With no header, the first item reads "1. title".
        val position=holder.layoutPosition - headerLayoutCount

        // The watcher from an earlier bind is detached before the text is reset.
        val etAnsView = holder.getView<TextView>(R.id.et_ans)
        (etAnsView.getTag(R.id.et_ans) as? TextWatcher)?.let { etAnsView.removeTextChangedListener(it) }
        etAnsView.setTag(R.id.et_ans, null)

        // The answer text is set only after the old watcher is removed, so it cannot copy this
        // item's answer into the data of the row this holder showed before.
        holder.setText(R.id.tv_title, "${(position+1)}. ${item.title}")
            .setText(R.id.tv_num_desc, "(${item.minNum}-${item.maxNum}分): ")
            .setText(R.id.et_num, if (!item.num.isBlank()) {
                "${item.num} 分"
            } else "")
            .setText(R.id.et_ans, item.ans)

        // needNumBoolean and needAnsBoolean hide the score row and the answer row independently.
        holder.getView<View>(R.id.layout_num).visibility = if (item.needNumBoolean) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.layout_ans).visibility = if (item.needAnsBoolean) View.VISIBLE else View.GONE

        if (editable){
            val etNum= holder.getView<TextView>(R.id.et_num)
            etNum.hint="点击选择分数"

            val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right)?.let{
                configTextViewSize(it,etNum)
            }
            // setCompoundDrawables uses the drawable's bounds as they are, so the arrow goes
            // through configTextViewSize for etNum first. If the drawable cannot be loaded, no
            // arrow is shown.
            etNum.setCompoundDrawables(null,null,drawable,null)
            etNum.setOnClickListener {
                KeyboardUtils.hideSoftInput(activity)
                // A non-numeric min or max falls back to 0. The chosen score is stored in the item
                // and shown with the 分 suffix.
                ScorePickerPopup(activity).showRange(it,item.minNum.toIntOrNull() ?: 0,item.maxNum.toIntOrNull() ?: 0){
                    data[position].num=it
                    etNum.text="$it 分"
                }
            }

            holder.getView<EditText>(R.id.et_ans).let{
                it.isEnabled=true
                it.hint="请输入评价内容"
                // A new watcher is added on every bind and kept in the view's tag so the next
                // bind can remove it.
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun afterTextChanged(edit: Editable?) {
                        // A null Editable stores an empty string.
                        data[position].ans=if (edit == null) "" else edit.toString()
                    }
                }
                it.setTag(R.id.et_ans, watcher)
                it.addTextChangedListener(watcher)

            }

        } else {
            // Read-only rows clear the hint, the arrow and the click handler and disable the
            // answer field, so nothing is written back.
            val etNum= holder.getView<TextView>(R.id.et_num)
            etNum.hint=""
            etNum.setCompoundDrawables(null,null,null,null)
            etNum.setOnClickListener(null)
            holder.getView<TextView>(R.id.et_ans).let {
                it.hint=""
                it.isEnabled=false
            }

        }

    }
}
