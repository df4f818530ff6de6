/*
 * Shows one row per level of a cascading option picker, where tapping a row opens a list of that
 * level's options fetched from the "Data" endpoint using the flag and id of the option chosen one
 * level up. mOptions caches loaded options per level and mSelectedOptions holds the chosen option
 * per level, both keyed by row position. Picking an option clears every deeper level and reports
 * the joined ids to justifySelected. restoreSelection takes preset ids, selects level 0 locally,
 * then starts a silent chain of requests that selects each deeper level in turn. Taps do nothing
 * unless editable is true.
 */
package com.lorrovex.hyxs.widget.form.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FormDataOption
import com.lorrovex.hyxs.databean.FormItem
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.LoadingDialog

/**
 * 描述：表单 - 选项 - 适配器
 */
class FormOptionAdapter(
    headOptions: List<FormDataOption>, private val justifySelected: ((String, Boolean, Boolean) -> Unit)?
) : BaseQuickAdapter<FormItem, BaseViewHolder>(R.layout.item_as_lv2), OnItemClickListener {
    // 选项：各层级已加载的选项
    private val mOptions: MutableMap<Int, List<FormDataOption>> = mutableMapOf()
    // 预设的各层级选中 id
    private var selectedIds: List<String> = mutableListOf()
    // 用户已选择的选项
    private val mSelectedOptions: MutableMap<Int, FormDataOption> = mutableMapOf()
    // 是否可修改？
    var editable: Boolean = false

    /**
     * 延迟初始化加载对话框
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context, "获取数据中")
    }

    /**
     * Level 0 options come from the constructor, so the first row opens without a request, and it
     * is never cleared later because clearing starts at level + 1.
     */
    init {
        mOptions[0] = headOptions
        setOnItemClickListener(this)
    }

    /**
     * A non-null preset means restore mode: no loading dialog and no picker, and the response
     * auto-selects the preset id instead.
     */
    private fun loadOptions(title: String, level: Int, flag: String, parent: String, preset: String?) {
        ApiRequest("Data", 14, arrayOf("flag", "parent"))
            .apiRequest<ApiResponse<DataList<FormDataOption>>>(flag, parent) {
                onStart { _loading(preset) }
                onParams { data -> handleOptionsResponse(preset, level, title, data) }
                onSuccess { message, _ -> showToast(message) }
                onError { code, error -> handleError(code, error) }
                onFinally { dismissLoading() }
            }
    }

    private fun showToast(message: String) {
        ToastHelper.showInfo(message)
    }

    private fun handleError(code: Int, error: String) {
        ToastHelper.showError("code = $code, error = $error")
    }

    private fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * 显示加载中
     */
    private fun _loading(selected: String?) {
        // Only interactive loads show the dialog, so restoring a saved selection stays silent.
        if (selected == null) loadingDialog.showLoading()
    }

    /**
     * 处理选项数据请求
     */
    private fun handleOptionsResponse(
        preset: String?, level: Int, title: String, response: ApiResponse<DataList<FormDataOption>>
    ) {
        mOptions[level] = response.data.list

        // The chain continues while presets remain. Example: ids "a,b,c" with three rows. Level 1
        // loads with preset "b", then selects it. childLevel 2 is below both 3 and 3, so level 2
        // loads with preset "c". After that childLevel 3 stops the chain.
        if (preset != null) {
            mOptions[level]?.firstOrNull { it.id == preset }?.let {
                mSelectedOptions[level] = it
                notifyItemChanged(level)
            }
            val childLevel = level + 1
            if (childLevel < selectedIds.size && childLevel < data.size) {
                // If the preset id was not among the returned options, nothing is selected and the
                // chain ends here.
                val child = mSelectedOptions[level] ?: return
                loadOptions(
                    data[childLevel].label, childLevel,
                    flag = child.flag, parent = child.id, preset = selectedIds[childLevel]
                )
            }
        } else {
            showOptionPicker(title, level)
        }
    }

    /**
     * 显示选项选择对话框
     */
    private fun showOptionPicker(title: String, level: Int) {
        mOptions[level]?.let { options ->
            val entries = options.map { it.desc }

            StringListDialog(context)
                .configure(title, entries) { index, _ ->
                    onOptionPicked(level, index)
                }
                .show()
        }
    }

    /**
     * 选项被选中后的回调
     */
    private fun onOptionPicked(level: Int, index: Int) {
        // The index comes from a dialog built over this same list, so it maps back to the entry
        // the user saw.
        mSelectedOptions[level] = mOptions[level]?.get(index)!!
        notifyItemChanged(level)

        // 清除更深层级的选中状态与已加载选项
        for (i in (level + 1) until data.size) {
            AppLog.info("clean $i...")
            if (mSelectedOptions.containsKey(i)) {
                mSelectedOptions.remove(i)
                notifyItemChanged(i)
            }
            if (mOptions.containsKey(i)) {
                mOptions.remove(i)
            }
        }

        // The second argument is true only when every row has a selection. For example, with three
        // rows and levels 0 and 1 chosen, it reports "id0,id1" and false.
        justifySelected?.invoke(
            mSelectedOptions.map { it.value.id }.joinToString(","),
            mSelectedOptions.size == data.size,
            false
        )
    }

    override fun convert(holder: BaseViewHolder, item: FormItem) {
        bindItem(holder, item)
    }

    /**
     * Each position gets its own view type.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    protected fun bindItem(vh: BaseViewHolder, item: FormItem) {
        vh.setText(R.id.asv_label, "请选择${item.label}")
            .setText(R.id.asv_name, mSelectedOptions[vh.bindingAdapterPosition]?.desc ?: "")
        vh.getView<TextView>(R.id.asv_name).hint = if (editable) "点击选择" else ""
    }

    /**
     * 选项点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!editable) return

        // Cached options reopen the picker without a request.
        if (mOptions.containsKey(position)) {
            showOptionPicker(data[position].label, position)
            return
        }
        // An uncached level needs its parent's selection to supply the request's flag and parent
        // id.
        val parentLevel = position - 1
        if (mSelectedOptions.containsKey(parentLevel)) {
            loadOptions(
                data[position].label, position,
                flag = mSelectedOptions[parentLevel]!!.flag, parent = mSelectedOptions[parentLevel]!!.id, preset = null
            )
            return
        }
        // 提示先选择最近的未选层级
        for (i in parentLevel downTo 0) {
            if (mSelectedOptions.containsKey(i)) {
                ToastHelper.showInfo("请先选择${data[i + 1].label}")
                break
            } else if (i == 0) {
                ToastHelper.showInfo("请先选择${data[i].label}")
            }
        }
    }

    /**
     * 根据逗号分隔的 id 恢复前两级的选中状态
     */
    fun restoreSelection(options: String?) {
        if (options == null) return
        // A single id without commas becomes a one-element list.
        selectedIds = if (options.contains(",")) options.split(",").toMutableList()
        else mutableListOf(options)
        AppLog.info("[AS-${data.size}] 1. ${selectedIds.joinToString()}")

        // Only indexes 0 and 1 are handled here. Deeper presets are reached through the chain in
        // handleOptionsResponse, and an unmatched level-0 id stops the restore.
        for ((index, id) in selectedIds.withIndex()) {
            when (index) {
                0 -> {
                    mOptions[index]?.firstOrNull { it.id == id }?.let {
                        mSelectedOptions[index] = it
                        notifyItemChanged(index)
                    }
                }
                1 -> {
                    val child = mSelectedOptions[0] ?: return
                    loadOptions(
                        data[index].label, index, flag = child.flag,
                        parent = child.id, preset = id
                    )
                }
                else -> return
            }
        }
    }
}
