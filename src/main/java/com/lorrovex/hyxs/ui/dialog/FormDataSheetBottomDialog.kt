/*
 * Bottom sheet that shows a remote form field's options for single or multiple choice and reports
 * the chosen value through onFromDataChange. OptionAdapter renders the options and calls back into
 * onItemSelectCall. For single choice the value is reported at once and the sheet closes, while
 * for multiple choice it is held in nowData until the confirm button sends it. Each show resets
 * nowData and refills the adapter from selectedData and data, so unconfirmed picks are lost when
 * the sheet reopens. When editing is not allowed, the confirm button is hidden.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormDataOption
import com.lorrovex.hyxs.widget.form.adapter.OptionAdapter
import com.lorrovex.hyxs.widget.form.type.FormFieldType
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

/**
 * 远程 表单 字段回显底部弹窗
 * [FormFieldType.LONG_RADIO] 单选
 * [FormFieldType.LONG_CHECK] 多选
 */
class FormDataSheetBottomDialog(
    context: Context,
    private val fieldType: FormFieldType,
    title: String,
    private val data: MutableList<FormDataOption>,
    private val isAllowedToEdit: Boolean,
    private val selectedData: String?,
    private val onFromDataChange: (data: String, verify: Boolean, isFile: Boolean) -> Unit,
    private val valueCall: ((MutableList<String>) -> Unit)?
) : BottomSheetDialog(context),
    DialogInterface.OnShowListener,
    OnItemClickListener {
    /**
     * These are lazy lookups with !!, so they must not be read before setContentView in init, and
     * a missing id throws.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    private val tvSelectSuccess by lazy { findViewById<TextView>(R.id.tvSelectSuccess)!! }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tvSubtitle)!! }
    private val rvMain by lazy { findViewById<RecyclerView>(R.id.rvMain)!! }

    //记录当前数据
    private var nowData = ""

    private val adapter = OptionAdapter(fieldType, this::onItemSelectCall, valueCall)

    private var isAutoDismiss = true

    init {
        setContentView(R.layout.dialog_form_data_sheet_bottom)
        try {
            // Makes the material sheet container transparent. If the window or view is missing, or
            // anything throws, the default background stays and construction carries on.
            val parent = this.window?.findViewById<View>(R.id.design_bottom_sheet)
            parent?.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {

        }
        setOnShowListener(this)
        tvTitle.text = title
        tvSubTitle.text = when (this.fieldType) {
            FormFieldType.LONG_RADIO -> "单项选择"
            FormFieldType.LONG_CHECK -> "多选选择"
            else -> ""
        }
        rvMain.layoutManager = LinearLayoutManager(context)
        // Three dividers are added in this order: transparent at height 10, grey at height 1, then
        // transparent at height 10 again.
        rvMain.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(context, R.color.transparent))
                .height(10)
                .build()
        )
        rvMain.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(context, R.color.x_hui_e))
                .height(1)
                .build()
        )
        rvMain.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(context, R.color.transparent))
                .height(10)
                .build()
        )
        rvMain.adapter = adapter
        if (isAllowedToEdit) {
            when (this.fieldType) {
                //单项选择
                FormFieldType.LONG_RADIO -> {
                    tvSelectSuccess.visibility = View.GONE
                }
                //多选选择
                FormFieldType.LONG_CHECK -> {
                    tvSelectSuccess.setOnClickListener {
                        // verify is false when nothing has been picked, because a blank nowData
                        // yields false. isFile is always false here.
                        onFromDataChange(nowData, nowData.isNotBlank(), false)
                        dismiss()
                    }
                }
                else -> {

                }
            }
        } else {
            tvSelectSuccess.visibility = View.GONE
        }

    }

    override fun onShow(dialogInterface: DialogInterface) {
        // Runs on every show, so a reopened sheet starts again from selectedData, with null
        // becoming an empty string.
        nowData = selectedData ?: ""
        adapter.setCacheData(selectedData)
        adapter.isAllowedToEdit = isAllowedToEdit
        adapter.setNewInstance(data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isAutoDismiss) dismiss()
    }

    /**
     * @param isFile 是否是图片或者文件类型的 text，还是option 类型
     */
    private fun onItemSelectCall(data: String, verify: Boolean, isFile: Boolean) {
        // Single choice reports straight away and closes. Multiple choice only records the
        // adapter's latest combined value.
        when (this.fieldType) {
            //单项选择
            FormFieldType.LONG_RADIO -> {
                onFromDataChange(data, verify, isFile)
                dismiss()
            }
            //多选选择
            FormFieldType.LONG_CHECK -> {
                nowData = data
            }
            else -> {

            }
        }
    }
}
