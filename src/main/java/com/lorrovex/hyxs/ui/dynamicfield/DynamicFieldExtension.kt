/*
 * Sets up RecyclerViews that render dynamic form fields with the BRV BindingAdapter library.
 * bindDynamicFieldRv chooses visibility and hands non-empty data to initDynamicFieldRv, which pads
 * the list by nesting level, maps each field subtype to a layout, and passes binding and clicks to
 * shared handler objects that get the adapter, host and level. Child-table previews and file grids
 * are built by their own setup functions in the same pattern. Image picking resolves an Activity
 * from the host before it opens the picker and refreshes the bound item.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.ext.removeItemChangeAnimations
import com.lorrovex.hyxs.helper.ImageCameraHelper

/**
 * 绑定动态表单
 *  [tables] 表单模型数据，为空时隐藏列表
 *  [host] 页面的宿主
 */
fun <T> RecyclerView.bindDynamicFieldRv(
    host: LifecycleOwner,
    tables: List<DynamicField<out T>>?
) {
    // 绑定数据
    val rv: RecyclerView = this
    // Null and empty lists are handled the same way: the list is hidden and its adapter is
    // dropped. Each call with data runs setup again, so the adapter and its type map are rebuilt
    // rather than reused.
    rv.visibility = if (
        tables == null || tables.isEmpty()
    ) {
        (rv.adapter as? BindingAdapter)?.models = null
        rv.adapter = null
        View.GONE
    }else{
        // Top-level form: childLevel and uniqueLevel are 0, so setPadding adds no left padding
        // (level 2 would give 24dp). enable defaults to true, and edits are not reported to any
        // caller.
        rv.initDynamicFieldRv<T>(host, childLevel = 0, onModifyCallback = {}).models = tables
        View.VISIBLE
    }
}

/**
 * 初始化动态表单
 * [RecyclerView]      需要初始化的列表
 * [host]              挂靠的Activity，Fragment
 * [childLevel]        子类中的层级关系
 * [uniqueLevel]       相对于当前页面第几层，用于计算左边距
 * [enable]            是否启用
 * [onModifyCallback]  修改模型后的回调
 */
fun <T> RecyclerView.initDynamicFieldRv(
    host: LifecycleOwner,
    childLevel: Int = 0,
    uniqueLevel: Int = 0,
    enable: Boolean = true,
    onModifyCallback: () -> Unit = {}
) = this.apply {
    // 根据层级更新边距
    setPadding(12.dpInt * uniqueLevel, paddingTop, paddingEnd, paddingBottom)
    // 设置列表数据
    linear().removeItemChangeAnimations().setup {
        // 输入框
        addType<DynamicField.IText<T>>(R.layout.dynamic_field_input)
        // Memo, Int and Float fields reuse the text input layout, so they look the same unless the
        // bind step sets them apart.
        addType<DynamicField.IMemo<T>>(R.layout.dynamic_field_input)
        addType<DynamicField.IInt<T>>(R.layout.dynamic_field_input)
        addType<DynamicField.IFloat<T>>(R.layout.dynamic_field_input)
        // 开关
        addType<DynamicField.IBool<T>>(R.layout.dynamic_field_switch)
        // 底部弹窗
        addType<DynamicField.ISheet<T>>(R.layout.dynamic_field_select)
        // Date, time and date-time fields share the bottom-sheet select layout with ISheet.
        addType<DynamicField.IDate<T>>(R.layout.dynamic_field_select)
        addType<DynamicField.ITime<T>>(R.layout.dynamic_field_select)
        addType<DynamicField.IDateTime<T>>(R.layout.dynamic_field_select)
        // 文件，图片
        addType<DynamicField.IFile<T>>(R.layout.dynamic_field_item)
        // Images use the same generic item layout as files and child tables.
        addType<DynamicField.IImage<T>>(R.layout.dynamic_field_item)
        // 子表
        addType<DynamicField.IChild<T>>(R.layout.dynamic_field_item)
        // 占位
        addType<DynamicField.INone<T>>(R.layout.dynamic_field_none)
        // 组
        addType<DynamicField.IData<T>>(R.layout.dynamic_field_data)
        // 共用事件
        onBind(
            bindCallback = DynamicFieldOnBind(
                enable = enable,
                uniqueLevel = uniqueLevel,
                host = host,
                childLevel = childLevel,
                onModifyCallback = onModifyCallback,
                recyclerView = this@initDynamicFieldRv,
                parentAdapter = this
            )
        )
        // 添加子项Click
        R.id.tv_field_add.onClick(
            FieldClickHandler(
                initRv = this@initDynamicFieldRv,
                rv = this@initDynamicFieldRv,
                host = host,
                setup = this,
                childLevel = childLevel,
                onModifyCallback = onModifyCallback
            )
        )
        // 子表项的点击事件
        R.id.v_field_item.onClick(
            PickerClickHandler(this)
        )
    }
}

/**
 * 初始化子表的预览列表
 * [rv]                 预览列表
 * [previewCount]       预览的数量
 * [onClickContainerListener]   子表的单项点击事件
 */
fun DynamicField.ItemChildPreview.initDynamicFieldChildPreviewRv(
    rv: RecyclerView,
    previewCount: Int = 3,
    onClickContainerListener: (h: BindingAdapter.BindingViewHolder, item: List<DynamicField<*>>) -> Unit
): BindingAdapter = rv.linear().setup {
    // 这边只有一个Item类型
    addType<List<List<DynamicField<*>>>>(R.layout.dynamic_field_item_child)
    // 绑定子项
    onBind(
        ChildPreviewItemsLambda(
            previewCount = previewCount,
            onClickContainerListener = onClickContainerListener
        )
    )
}.apply {
    // Models are assigned after setup so that the adapter exists. Each model is one child row,
    // given as a list of fields, which matches the single registered type.
    models = this@initDynamicFieldChildPreviewRv.itemChildPreviewData
}

/**
 * 初始化文件列表
 */
internal fun BindingAdapter.BindingViewHolder.initDynamicFieldFilesRv(
    fileModels: List<DynamicField.FileModel>?,
    onContainerClickCallback: (h: BindingAdapter.BindingViewHolder, index: Int) -> Unit = { _, _ -> }
) {
    // The holder's item layout must contain both v_no_data and rv_items.
    val noDataView: View = findView(R.id.v_no_data)
    val rv: RecyclerView = findView(R.id.rv_items)
    // Null or empty input shows the placeholder and tears down the nested list.
    if (fileModels.isNullOrEmpty()) {
        noDataView.visibility = View.VISIBLE
        rv.visibility = View.GONE
        // 先清空模型
        runCatching {
            // Any exception from the models setter is swallowed, so the adapter is still detached
            // afterwards.
            rv.models = null
        }
        // 后清空适配器
        rv.adapter = null
    } else {
        noDataView.visibility = View.GONE
        rv.visibility = View.VISIBLE
        // Holders are recycled, so this list may already carry a divider from an earlier bind.
        // Removing every decoration first stops the gaps from stacking each time divider adds one.
        while (rv.itemDecorationCount > 0) rv.removeItemDecorationAt(0)
        // Files are laid out in five columns, separated by a transparent 12dp gap. Dividers next
        // to invisible items are left out.
        rv.grid(5)
            .divider {
                /* 是否包含Visible状态的分割线 */
                includeVisible = false
                /* 分割线颜色 */
                setColor(ContextCompat.getColor(this@initDynamicFieldFilesRv.context, R.color.transparent))
                /* 分割线尺寸 例如   10.dp */
                setDivider(12, true)
            }
            /* 配置 RV 的 Adapter */
            .setup {
                // 添加Item类型与布局的映射
                addType<DynamicField.FileModel>(R.layout.dynamic_field_item_file)
                // container点击事件
                R.id.v_container.onClick(
                    FilesContainerClick(onContainerClickCallback))
            }
            /* 绑定数据源 */.models = fileModels
    }

}

/**
 * 选择图片
 * [bindingAdapter] Adapter
 * [bindingViewHolder] 选择完成后需要刷新的项
 */
fun RecyclerView.internalSelectImage(
    host: LifecycleOwner,
    bindingAdapter: BindingAdapter,
    bindingViewHolder: BindingAdapter.BindingViewHolder,
    call: (List<String>) -> Unit
) {
    // 获取 Activity 实例
    val activity = requireActivity(host)
    // The resolved Activity serves as the picker's lifecycle owner, and up to 99 items can be
    // chosen. Picked media become paths and go to call first, so the data is already updated when
    // the item at its model position is redrawn.
    ImageCameraHelper.openSelectImage(
        ac = activity as LifecycleOwner,
        maxSize = 99,
        onClickCallback = {
            val res = it.map { m ->
                ImageCameraHelper.getPathByLocalMedia(m)
            }
            call(res)
            bindingAdapter.notifyItemChanged(bindingViewHolder.modelPosition)
        }
    )
}

/**
 * 返回 Activity
 * [host] 宿主对象，可以是 Activity 或 Fragment
 * 如果 RecyclerView 的 context 是 Activity，则直接返回
 * 如果 host 是 Activity，则直接返回
 * 如果 host 是 Fragment，则返回 Fragment 所依附的 Activity
 */
fun RecyclerView.requireActivity(host: LifecycleOwner): Activity {
    // The view's context is checked before host, so host only matters when the RecyclerView does
    // not sit in an Activity context. A Fragment host must be attached, and any other host throws.
    return when {
        context is Activity -> {
            context as Activity
        }
        host is Activity -> {
            host
        }
        host is Fragment -> {
            host.requireActivity()
        }
        else -> throw IllegalStateException("Illegal `host`, need put host param.")
    }
}
