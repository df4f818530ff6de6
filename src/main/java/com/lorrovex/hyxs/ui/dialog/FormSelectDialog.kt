/*
 * Bottom sheet for choosing options of a form field. The constructor inflates list_dialog, fills
 * the title and subtitle from the field type and attaches the option adapter. Each time the sheet
 * is shown, onShow pushes the preselected tag, the multi-select flag and the option list into the
 * adapter. Adapter picks go to onItemSelectCall. A single-choice field reports at once and closes.
 * A multi-choice field only remembers the value until the confirm button sends it through
 * onFromDataChange.
 */
package com.lorrovex.hyxs.ui.dialog

import divider.DividerBuilder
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
import com.lorrovex.hyxs.widget.form.adapter.FormOptionAdapter2
import com.lorrovex.hyxs.widget.oa.OaChange
import app.form.FieldType

class FormSelectDialog(
    context: Context,
    private val fieldType: FieldType, // 字段类型
    title: String,
    private val data: MutableList<FormDataOption>,
    private val showConfirmButton: Boolean,
    private val tag: String?,
    private val onFromDataChange: (value: String, isPositive: Boolean, hasDescription: Boolean) -> Unit,
    private val onOaChange: ((OaChange) -> Unit)?
) : BottomSheetDialog(context), DialogInterface.OnShowListener, OnItemClickListener {

    /**
     * The view lookups are lazy so they run only after setContentView in init. The !! throws if
     * list_dialog lacks the id.
     */
    private val titleView by lazy {
        findViewById<TextView>(R.id.title)!!
    }
    private val subtitleView by lazy {
        findViewById<TextView>(R.id.sub_title)!!
    }
    private val btnConfirm by lazy {
        findViewById<TextView>(R.id.btn_confirm)!!
    }

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    /**
     * Holds the latest multi-choice value until confirm. It starts blank, so confirming without a
     * pick reports a negative result.
     */
    private var selectedValue: String = ""

    /**
     * Created when the property initializes, before init runs. Its pick callback routes through
     * onItemSelectCall, so the field type decides whether the sheet closes.
     */
    private val adapter =
        FormOptionAdapter2(fieldType, { value, isPositive, text ->
            onItemSelectCall(
                value,
                isPositive,
                text
            )
        }, onOaChange)

    private var dismissOnSelect = true;

    init {
        setContentView(R.layout.list_dialog)
        // Any exception from the Material container lookup is swallowed, leaving the default sheet
        // background in place.
        try {
            window?.findViewById<View>(com.google.android.material.R.id.container)
                ?.setBackgroundResource(android.R.color.transparent)
        } catch (ignore: Exception) {
        }
        // Registering itself makes onShow refill the adapter on every show, not just the first.
        setOnShowListener(this)
        titleView.text = title
        // 设置副标题
        subtitleView.text = when (fieldType) {
            FieldType.LONG_RADIO -> "单项选择"
            FieldType.LONG_CHECK -> "多选选择"
            else -> {
                ""
            }
        }
        // 设置RecyclerView布局管理器
        recyclerView.layoutManager = LinearLayoutManager(context)

        // 添加分隔样式
        val headerFooterDivider = DividerBuilder.builder()
            .color(ContextCompat.getColor(context, R.color.divider))
            .size(10)
            .build()
        recyclerView.addItemDecoration(headerFooterDivider)

        // 添加数据列表分隔样式
        val dataDivider = DividerBuilder.builder()
            .color(ContextCompat.getColor(context, R.color.divider_2))
            .size(1)
            .build()
        recyclerView.addItemDecoration(dataDivider);

        // 添加底部固定分隔样式
        val footerDivider = DividerBuilder.builder()
            .color(ContextCompat.getColor(context, R.color.divider))
            .size(10)
            .build()
        recyclerView.addItemDecoration(footerDivider);

        recyclerView.adapter = adapter

        // The button is hidden for single choice and whenever showConfirmButton is false. Only
        // LONG_CHECK gets a click handler.
        if (showConfirmButton) {
            when (fieldType) {
                FieldType.LONG_RADIO -> btnConfirm.visibility = View.GONE
                FieldType.LONG_CHECK -> btnConfirm.setOnClickListener { onConfirmClick(it) }
                else -> {}
            }
        } else {
            btnConfirm.visibility = View.GONE
        }
    }

    private fun onConfirmClick(view: View) {
        // isPositive is false for blank input, so "" or "  " gives false and "a,b" gives true. A
        // confirm always reports hasDescription as false.
        onFromDataChange(
            selectedValue,
            !selectedValue.isBlank(),
            false
        )

        dismiss()
    }

    //列表选中回调
    private fun onItemSelectCall(
        value: String,
        isPositive: Boolean,
        hasDescription: Boolean
    ) {
        // Single choice forwards every argument and closes at once. Field types other than
        // LONG_RADIO and LONG_CHECK are ignored.
        when (fieldType) {
            FieldType.LONG_RADIO -> {// 单选
                // 调用回调函数，传递所有参数
                onFromDataChange(value, isPositive, hasDescription)
                dismiss()
            }

            FieldType.LONG_CHECK -> {// 多选
                // Each callback overwrites the stored value, so confirm sends only the most recent
                // value the adapter reported.
                selectedValue = value
            }

            else -> {}
        }
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // The selection comes from tag and is set before the data, so preselected rows show on the
        // first layout.
        adapter.setSelectedValues(tag)
        adapter.multiSelect = showConfirmButton;
        adapter.setNewInstance(data)
    }

    /**
     * dismissOnSelect is private and is never changed in this class, so this path always closes
     * the sheet.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dismissOnSelect) {
            dismiss()
        }
    }
}
