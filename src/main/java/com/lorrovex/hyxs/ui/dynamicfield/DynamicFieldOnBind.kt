/*
 * Binds one dynamic-field row in a BRV list and configures its views by field kind. Text-like
 * fields get input types and keyboard navigation, and switches write their mapped values into the
 * model. Attachment fields get a files list whose taps go to DynamicFieldFileItemClick.
 * Child-table fields render either one nested field list or a preview list whose taps open
 * ChildPreviewOpener.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrovex.hyxs.R

internal class DynamicFieldOnBind(
    private val enable: Boolean,
    private val uniqueLevel: Int,
    private val host: LifecycleOwner,
    private val childLevel: Int,
    private val onModifyCallback: () -> Unit,
    private val recyclerView: RecyclerView,   // 自身控件
    private val parentAdapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<DynamicField<*>>()
        // Every bind overwrites the model's enable flag with this list's flag.
        model.enable = enable
        try {
            // Level 0 titles use the darker text colour and nested levels the lighter one; any
            // exception from the lookup is swallowed so binding continues.
            holder.findView<TextView>(R.id.tv_dynamic_field_title).setTextColor(
                ContextCompat.getColor(holder.context,
                    if (uniqueLevel == 0) R.color.text_black else R.color.text_black_light
                ))
        } catch (e: Exception) {
        }
        when (model) {
            is DynamicField.IText, is DynamicField.IMemo,
            is DynamicField.IInt, is DynamicField.IFloat -> {
                val editText = holder.findView<EditText>(R.id.et_text)
                editText.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // NEXT moves focus to the nearest focusable view below, if one exists.
                        v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
                    }
                    // Returning true consumes every editor action, not only NEXT.
                    true   // 是否接收该事件
                }
                if (model is DynamicField.IMemo) {
                    editText.minLines = 4
                    editText.gravity = Gravity.TOP or Gravity.START
                } else {
                    editText.minLines = 1
                    editText.gravity = Gravity.CENTER_VERTICAL
                }
                // Memo allows multi-line text, IInt digits only, IFloat digits with a decimal
                // point, and IText plain text.
                editText.inputType = when (model) {
                    is DynamicField.IMemo  -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                    is DynamicField.IInt   -> InputType.TYPE_CLASS_NUMBER
                    is DynamicField.IFloat -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    else -> InputType.TYPE_CLASS_TEXT
                }
            }
            is DynamicField.IBool -> holder.findView<SwitchMaterial>(R.id.v_field_switch).
                setOnCheckedChangeListener { _, isChecked ->
                    val boolValue = if (isChecked) (model as DynamicField.IBool).boolTrue
                                    else (model as DynamicField.IBool).boolFalse
                    // The checked state picks boolTrue or boolFalse, and that one value is stored
                    // as both the display text and the value.
                    model.text = boolValue
                    model.value = boolValue
                }
            is DynamicField.IFile<*>, is DynamicField.IImage<*> -> {
                // 初始化附件文件列表
                if (model is DynamicField.InternalFile)
                    // Only InternalFile models get a list; the mutable copy is shared with the
                    // click handler, so its deletions remove from this same copy.
                    model.fileModes().toMutableList().also { fileModels ->
                    holder.initDynamicFieldFilesRv(fileModels,
                        DynamicFieldFileItemClick(model, recyclerView, host, fileModels, parentAdapter, holder)
                    )
                }
            }
            is DynamicField.IChild<*> -> {
                val vNoData  = holder.findView<View>(R.id.v_no_data)
                val rvChilds = holder.findView<RecyclerView>(R.id.rv_items)

                // A unique child field is edited inline as a nested field list one unique level
                // deeper. It is built from the first child model, or from a fresh model when none
                // exists.
                if (model.unique) {
                    vNoData.visibility  = View.GONE
                    rvChilds.visibility = View.VISIBLE
                    rvChilds.initDynamicFieldRv<Any?>(host, childLevel, uniqueLevel + 1, false, onModifyCallback)
                        .setModels(model.childModel(0) ?: model.newModel())
                } else {
                    // Non-unique fields with no children show the empty placeholder and drop the
                    // nested adapter.
                    if (model.modelSize() == 0) {
                        vNoData.visibility  = View.VISIBLE
                        rvChilds.visibility = View.GONE
                        // Failures while clearing the models are ignored, and the adapter is
                        // detached afterwards.
                        kotlin.runCatching {
                            rvChilds.setModels(null)
                        }
                        rvChilds.adapter = null
                    } else {
                        vNoData.visibility  = View.GONE
                        // Otherwise the children appear as preview rows, and clicking one opens
                        // its popup editor through ChildPreviewOpener.
                        rvChilds.visibility = View.VISIBLE
                        (model as DynamicField.ItemChildPreview).initDynamicFieldChildPreviewRv(
                            rvChilds,
                            onClickContainerListener = ChildPreviewOpener(host, model, childLevel, enable, parentAdapter, holder, onModifyCallback)
                        )
                    }
                }

            }
        }


    }
}
