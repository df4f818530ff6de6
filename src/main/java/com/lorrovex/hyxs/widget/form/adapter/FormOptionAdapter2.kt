/*
 * Lists the choices of a radio or checkbox form field and tracks which option keys are selected.
 * setSelectedValues seeds the selection from a stored comma-joined key string. When multiSelect is
 * on, each tap updates selectedKeys under radio or check rules and redraws all rows. It then sends
 * the joined keys to changeCallback and the matching option descriptions to resultCallback.
 * bindOption reads selectedKeys to pick the indicator icon and the option's content type to choose
 * text, image or both.
 */
package com.lorrovex.hyxs.widget.form.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FormDataOption
import com.lorrovex.hyxs.helper.GlideHelper
import app.form.ContentType
import app.form.FieldType

internal class FormOptionAdapter2(
    private val fieldType: FieldType,
    private val changeCallback: ((String, Boolean, Boolean) -> Unit)?,
    private val resultCallback: ((List<String>) -> Unit)?
) :
    BaseQuickAdapter<FormDataOption, BaseViewHolder>(R.layout.item_form_option_list), OnItemClickListener {

    /**
     * Item clicks are handled only while this is true.
     */
    private var multiSelect: Boolean = false

    /**
     * Labels are kept beside the keys so that resultCallback can report display text. They are
     * rebuilt from the keys before each report, so keys restored through setSelectedValues are
     * included.
     */
    private val selectedLabels = mutableListOf<String>()
    /**
     * Option keys now selected; their order is the order sent to changeCallback.
     */
    private var selectedKeys = mutableListOf<String>()
    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: FormDataOption) {
        bindOption(holder, item)
    }

    private fun bindOption(holder: BaseViewHolder, item: FormDataOption){
        val viewId: ImageView
        // SHORT_CHECK and SHORT_RADIO use the first indicator view and all other types the second;
        // both get the same selected and unselected icons.
        when(fieldType){
            FieldType.SHORT_CHECK, FieldType.SHORT_RADIO ->{
                holder.setVisible(R.id.iv_indicate, true)
                holder.setVisible(R.id.iv_indicate2, false)
                viewId = holder.getView(R.id.iv_indicate)
            }
            else ->{
                holder.setVisible(R.id.iv_indicate, false)
                holder.setVisible(R.id.iv_indicate2, true)
                viewId = holder.getView(R.id.iv_indicate2)
            }
        }
        if (selectedKeys.contains(item.key)) {
            viewId.setImageResource(R.drawable.all_circle_selected_new)
        } else {
            viewId.setImageResource(R.drawable.all_circle_unselected_new)
        }
        when(ContentType.fromCode(item.type)){
            ContentType.TEXT ->{
                holder
                    .setGone(R.id.tv_content, false)
                    .setGone(R.id.iv_image, true)
                    .setText(R.id.tv_content, "${if(item.no.isNotBlank()) "${item.no}. " else ""}${item.desc}")
                holder.getView<LinearLayout>(R.id.layout_item).gravity = Gravity.CENTER_VERTICAL
            }
            ContentType.IMAGE ->{
                holder
                    .setGone(R.id.tv_content, true)
                    .setGone(R.id.iv_image, false)
                GlideHelper.loadImage(item.image, holder.getView<ImageView>(R.id.iv_image), GlideHelper.ImageShape.ROUNDED)
                holder.getView<LinearLayout>(R.id.layout_item).gravity = Gravity.LEFT or Gravity.TOP
            }
            ContentType.TEXT_IMAGE ->{
                holder
                    .setGone(R.id.tv_content, false)
                    .setGone(R.id.iv_image, false)
                    .setText(R.id.tv_content, "${if(item.no.isNotBlank()) "${item.no}. " else ""}${item.desc}")
                GlideHelper.loadImage(item.image, holder.getView<ImageView>(R.id.iv_image), GlideHelper.ImageShape.ROUNDED)
                holder.getView<LinearLayout>(R.id.layout_item).gravity = Gravity.LEFT or Gravity.TOP
            }
            ContentType.NONE ->{
                holder
                    .setGone(R.id.tv_content, false)
                    .setGone(R.id.iv_image, true)
                    .setText(R.id.tv_content, "未知类型${item.type},${item.desc}")
                holder.getView<LinearLayout>(R.id.layout_item).gravity = Gravity.CENTER_VERTICAL
            }
        }

    }

    fun setMultiSelect(boolean: Boolean){
        multiSelect = boolean
    }

    /**
     * Blank input clears the selection, and "a,b" gives two keys. Rows are not refreshed here, so
     * the new keys appear on the next bind.
     */
    fun setSelectedValues(value: String?) {
        if (value.isNullOrBlank()) {
            selectedKeys=  mutableListOf<String>()
            return
        }
        val index = value.contains(",")
        if (index) {
            selectedKeys = value.split(",").toMutableList()
        } else {
            selectedKeys = mutableListOf(value)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (multiSelect) {
            val currentKey = data[position].key
            when (fieldType) {
                // Radio types replace the selection with the tapped key; check types toggle it.
                FieldType.SHORT_RADIO, FieldType.LONG_RADIO -> {
                    selectedKeys = mutableListOf(currentKey)
                    selectedLabels.clear()
                    selectedLabels.add(data[position].desc)
                    notifyDataSetChanged()
                }

                FieldType.SHORT_CHECK, FieldType.LONG_CHECK -> {
                    if (selectedKeys.contains(currentKey)) {
                        selectedKeys.remove(currentKey)
                        selectedLabels.remove(data[position].desc)
                    } else {
                        selectedKeys.add(currentKey)
                        selectedLabels.add(data[position].desc)
                    }
                    notifyDataSetChanged()
                }

                else -> {}
            }
            // The flag is true when at least one key is selected; the third argument is always
            // false here.
            changeCallback?.invoke(
                selectedKeys.joinToString(","),
                selectedKeys.isNotEmpty(),
                false
            )
            selectedLabels.clear()
            // Keys with no matching option in data are dropped, so keys "a,x" with only option a
            // present give one label. The list passed to resultCallback is the adapter's own, so
            // its contents change on the next click.
            selectedKeys.mapNotNullTo(selectedLabels) { k -> data.firstOrNull { it.key == k }?.desc }
            resultCallback?.invoke(selectedLabels)
        }

    }
}
