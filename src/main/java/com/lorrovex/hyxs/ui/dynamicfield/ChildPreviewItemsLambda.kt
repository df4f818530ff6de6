/*
 * Binds a row whose model is a list of dynamic fields into a read-only nested preview list.
 * Tapping the more area, a preview item or an image file passes the holder and the full,
 * unfiltered list to onClickContainerListener.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrovex.hyxs.R

class ChildPreviewItemsLambda(
    private val previewCount: Int,
    private val onClickContainerListener: (BindingAdapter.BindingViewHolder, List<DynamicField<*>>) -> Unit,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.apply {
            val all = getModel<List<DynamicField<*>>>()
            // Prefers fields that are neither IChild nor IFile, capped at previewCount. For
            // example, with previewCount 2 over [text, file, text, text], the first two texts
            // show. If every field is IChild or IFile, the whole list shows uncapped.
            val previewModels = if (all.count { it !is DynamicField.IChild<*> && it !is DynamicField.IFile<*> } > 0) {
                all.filter { it !is DynamicField.IChild<*> && it !is DynamicField.IFile<*> }.take(previewCount)
            } else all
            // 点击预览容器打开全部
            findView<LinearLayout>(R.id.v_more).setOnClickListener {
                onClickContainerListener.invoke(holder, all)
            }
            val previewRv = findView<RecyclerView>(R.id.rv_child)
            // Recycled rows are rebound, so old decorations are cleared first; otherwise each bind
            // stacks another divider.
            while (previewRv.itemDecorationCount > 0) previewRv.removeItemDecorationAt(0)
            previewRv.linear().divider(ChildPreviewDivider).setup {
                addType<DynamicField.IImage<*>>(R.layout.dynamic_field_item)
                addType<DynamicField<*>>(R.layout.dynamic_field_item_child_preview)
                onBind {
                    getModel<DynamicField<*>>().apply {
                        // Disables the field for preview; these are the same objects later handed
                        // to the listener in all.
                        enable = false
                        if (this is DynamicField.IImage<*>) this@onBind.initDynamicFieldFilesRv(fileModes()) { _, _ ->
                            onClickContainerListener.invoke(holder, all)
                        }
                    }
                }
                onClick(R.id.v_container) {
                    onClickContainerListener.invoke(holder, all)
                }
            }.models = previewModels
        }
    }
}
