/*
 * Bottom sheet that lists the choices of one OaField for a single pick. The constructor inflates
 * list_dialog, clears the Material container background, titles the sheet with the field name and
 * attaches OaFieldAdapter built from the field. When the adapter reports an OaChange,
 * onItemSelectCall forwards it to the caller and dismisses the sheet. No confirm step is used.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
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
import com.lorrovex.hyxs.widget.oa.OaFieldAdapter

class OaSingleSelectDialog(
    context: Context,
    oaField: OaField,
    multiSelect: Boolean,
    private val onFromDataChange: (OaChange) -> Unit
) :
    BottomSheetDialog(context), DialogInterface.OnShowListener, OnItemClickListener {
    /**
     * These lookups are lazy so they resolve only after setContentView in init, and !! throws if
     * the layout lacks an id.
     */
    private val titleView by lazy {
        findViewById<TextView>(R.id.title)!!
    }
    private val subtitleView by lazy {
        findViewById<TextView>(R.id.sub_title)!!
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)!!
    }
    /**
     * Built before init runs. The field and the multiSelect flag go straight to the adapter, which
     * supplies its own rows.
     */
    private val adapter =
        OaFieldAdapter(oaField, multiSelect) { onItemSelectCall(it) }
    private var dismissOnSelect = true;

    init {
        setContentView(R.layout.list_dialog)
        // Failures finding the Material container are ignored, so the sheet keeps its default
        // background.
        try {
            window?.findViewById<View>(com.google.android.material.R.id.container)
                ?.setBackgroundResource(android.R.color.transparent)
        } catch (ignore: Exception) {
        }
        setOnShowListener(this)
        titleView.text = oaField.name
        // The subtitle stays fixed whatever multiSelect is passed.
        subtitleView.text = "单项选择"
        // 设置RecyclerView布局管理器
        recyclerView.layoutManager = LinearLayoutManager(context)

        // 添加分隔样式
        val headerFooterDivider = RecyclerViewDivider.builder()
            .color(ContextCompat.getColor(context, R.color.divider))
            .size(10)
            .build()
        recyclerView.addItemDecoration(headerFooterDivider)

        // 添加数据列表分隔样式
        val dataDivider = RecyclerViewDivider.builder()
            .color(ContextCompat.getColor(context, R.color.divider_2))
            .size(1)
            .build()
        recyclerView.addItemDecoration(dataDivider)

        // 添加底部固定分隔样式
        val footerDivider = RecyclerViewDivider.builder()
            .color(ContextCompat.getColor(context, R.color.divider))
            .size(10)
            .build()
        recyclerView.addItemDecoration(footerDivider)

        recyclerView.adapter = adapter

        // Unlike the lazy views, this lookup is null-safe, so a layout without the button is
        // tolerated.
        findViewById<TextView>(R.id.btn_confirm)?.visibility = View.GONE
    }

    //列表选中回调
    private fun onItemSelectCall(oaChange: OaChange) {
        // 调用回调函数，传递所有参数
        onFromDataChange.invoke(oaChange)
        // Dismissing after forwarding means the caller sees the change before the sheet closes.
        dismiss()
    }

    /**
     * Nothing is refreshed on show, because the adapter already received its data in the
     * constructor.
     */
    override fun onShow(di: DialogInterface?) {

    }


    /**
     * dismissOnSelect is private and never reassigned here, so this handler always closes the
     * sheet.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dismissOnSelect) {
            dismiss()
        }
    }
}
