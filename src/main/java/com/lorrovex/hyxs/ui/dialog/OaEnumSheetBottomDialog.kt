/*
 * Bottom sheet that lists one OA field's options for single selection. The adapter receives the
 * field and the edit flag and calls onItemSelectCall when an option is chosen, which forwards the
 * OaChange and closes the sheet. The views are lazy lookups, so they resolve only after init has
 * called setContentView. A missing id makes the non-null assertion throw at first access.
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
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.widget.oa.OaChange
import com.lorrovex.hyxs.widget.oa.OaRequestEnumAdapter
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

/**
 * OA 选项类型底部弹出框
 */
class OaEnumSheetBottomDialog(
    context: Context, // 基础
    oaField: OaField, // 来源
    isAllowedToEdit: Boolean, // 是否允许编辑
    private val onFromDataChange: (OaChange) -> Unit // 回调
) : BottomSheetDialog(context), DialogInterface.OnShowListener, OnItemClickListener {

    // 标题
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle)!! }
    private val tvSubTitle: TextView by lazy { findViewById(R.id.tvSubtitle)!! }
    // 主视图
    private val rvMain: RecyclerView by lazy { findViewById(R.id.rvMain)!! }
    // 适配器
    private val adapter: OaRequestEnumAdapter = OaRequestEnumAdapter(oaField, isAllowedToEdit, this::onItemSelectCall)

    /**
     * The false initialiser is replaced by true in init, and only onItemClick reads this flag.
     */
    private var isAutoDismiss: Boolean = false // 自动消失，默认为 true

    init {
        isAutoDismiss = true
        setContentView(R.layout.dialog_form_data_sheet_bottom)
        try {
            // Makes the material sheet container transparent so the layout's own background shows;
            // any exception is swallowed and the dialog still opens.
            window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent) // 设置底部透明色
        } catch (e: Exception) {
        }
        setOnShowListener(this)
        tvTitle.text = oaField.name
        tvSubTitle.text = "单项选择"
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.addItemDecoration(RecyclerViewDivider.builder().color(ContextCompat.getColor(context, R.color.transparent)).height(10).build())
        rvMain.addItemDecoration(RecyclerViewDivider.builder().color(ContextCompat.getColor(context, R.color.x_hui_e)).height(1).build())
        rvMain.addItemDecoration(RecyclerViewDivider.builder().color(ContextCompat.getColor(context, R.color.transparent)).height(10).build())
        rvMain.adapter = adapter
        // No confirm step is shown, because onItemSelectCall dismisses the sheet as soon as a
        // choice arrives.
        findViewById<TextView>(R.id.tvSelectSuccess)?.visibility = View.GONE
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            else -> if (isAutoDismiss) dismiss()
        }
    }

    /**
     * The callback runs before dismiss, while the sheet is still showing.
     */
    private fun onItemSelectCall(it: OaChange) {
        onFromDataChange(it)
        dismiss()
    }
}
