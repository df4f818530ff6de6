/*
 * Shows a form field's options as a selectable list and keeps track of which option keys are
 * chosen. setCacheData loads the chosen keys from a comma-joined string. convert draws each row
 * with a checked or unchecked icon and with text, an image or both, depending on the option type.
 * onItemClick changes the selection only when isAllowedToEdit is true, then sends the keys, joined
 * with commas, to onFromDataChange and the matching descriptions to valueCall.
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
import com.lorrovex.hyxs.widget.form.type.FormFieldType
import com.lorrovex.hyxs.widget.form.type.FormOptionType

/*选项*/
class OptionAdapter(
    private val fieldType: FormFieldType,
    private val onFromDataChange: ((String, Boolean, Boolean) -> Unit)?,
    private val valueCall: ((MutableList<String>) -> Unit)?
) :
    BaseQuickAdapter<FormDataOption, BaseViewHolder>(R.layout.item_form_input_view_option),
    OnItemClickListener {

    /**
     * Chosen option keys in the order they were loaded or tapped; convert checks each row's key
     * against this list.
     */
    private var checkOptions = mutableListOf<String>()
    /**
     * Descriptions of the chosen options, in the same order as checkOptions, passed to valueCall.
     */
    private var checkOptionsValue = mutableListOf<String>()
    //是否允许修改
    var isAllowedToEdit = false

    init {
       // The adapter is its own item click listener, so every row tap reaches onItemClick.
       setOnItemClickListener(this)
    }

    //初始化数据
    fun setCacheData(cacheData: String?) {
        // Comma-separated keys, for example "1,3" becomes ["1","3"]; null or blank means none
        // selected. checkOptionsValue is not rebuilt here; it is rebuilt from the keys on each
        // click.
        checkOptions =
            if (cacheData.isNullOrBlank()) {
                arrayListOf()
            } else {
                if (cacheData.contains(",")) {
                    cacheData.split(",").toMutableList()
                } else {
                    mutableListOf(cacheData)
                }
            }
    }

    override fun convert(holder: BaseViewHolder, item: FormDataOption) {
        // Short radio and check fields put the check icon on the left and all other field types
        // put it on the right; the unused icon is hidden.
        val ivOption = if (fieldType == FormFieldType.SHORT_RADIO || fieldType == FormFieldType.SHORT_CHECK) {
            holder.setVisible(R.id.ivCheckLeft, true).setVisible(R.id.ivCheckRight, false)
            holder.getView<ImageView>(R.id.ivCheckLeft)!!
        }else {
            holder.setVisible(R.id.ivCheckLeft, false).setVisible(R.id.ivCheckRight, true)
            holder.getView<ImageView>(R.id.ivCheckRight)!!
        }
        // A row shows as checked only when its key is in checkOptions, so cached keys that match
        // no option simply check nothing.
        if (checkOptions.contains(item.key)) {
            ivOption.setImageResource(R.mipmap.icon_from_data_radio_check)
        } else {                                                                          
            ivOption.setImageResource(R.mipmap.icon_from_data_radio_uncheck)
        }
        // Each branch picks which of the text and image views is shown and sets the row gravity:
        // text-only rows are centred vertically, rows with an image align top-left.
        when (FormOptionType.create(item.type)) {
            FormOptionType.NONE -> {
                // An unrecognised option type still draws a row, showing the raw type and the
                // description as text.
                holder.setGone(R.id.tvFormData, false).setGone(R.id.ivFromData, true)
                    .setText(R.id.tvFormData, "未知类型" + item.type + "," + item.desc)
                holder.getView<LinearLayout>(R.id.vContent).gravity = Gravity.CENTER_VERTICAL
            }
            // The number prefix appears only when no is not blank, so no "2" with desc "Red" gives
            // "2. Red", and a blank no gives just "Red".
            FormOptionType.TEXT -> {
                holder.setGone(R.id.tvFormData, false).setGone(R.id.ivFromData, true)
                    .setText(
                        R.id.tvFormData,
                        "${if (item.no.isNotBlank()) "${item.no}. " else ""}${item.desc}"
                    )
                holder.getView<LinearLayout>(R.id.vContent).gravity = Gravity.CENTER_VERTICAL
            }
            FormOptionType.IMAGE -> {
                holder.setGone(R.id.tvFormData, true).setGone(R.id.ivFromData, false)
                GlideHelper.loadPicture(
                    item.image,
                    holder.getView(R.id.ivFromData),
                    GlideHelper.LoadType.ROUNDED
                )
                holder.getView<LinearLayout>(R.id.vContent).gravity = Gravity.TOP or Gravity.LEFT
            }
            FormOptionType.TEXT_IMAGE -> {
                holder.setGone(R.id.tvFormData, false).setGone(R.id.ivFromData, false)
                    .setText(
                        R.id.tvFormData,
                        "${if (item.no.isNotBlank()) "${item.no}. " else ""}${item.desc}"
                    )
                GlideHelper.loadPicture(
                    item.image,
                    holder.getView(R.id.ivFromData),
                    GlideHelper.LoadType.ROUNDED
                )
                holder.getView<LinearLayout>(R.id.vContent).gravity = Gravity.TOP or Gravity.LEFT
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //不允许编辑则忽略点击事件
        if (!isAllowedToEdit) return
        val item: FormDataOption = data[position]
        val key: String = item.key
        when (fieldType) {
            // Radio fields keep one choice: the tapped key replaces the previous one, and tapping
            // the chosen row again leaves it chosen.
            FormFieldType.SHORT_RADIO, FormFieldType.LONG_RADIO -> {
                checkOptions.clear()
                checkOptions.add(key)
                checkOptionsValue.clear()
                checkOptionsValue.add(data[position].desc)
                notifyDataSetChanged()
            }
            FormFieldType.SHORT_CHECK, FormFieldType.LONG_CHECK -> {
                // Check fields toggle the key and append new ones at the end, so with cached
                // "1,3", tapping key 2 reports "1,3,2".
                if (checkOptions.contains(key)) {
                    checkOptions.remove(key)
                    checkOptionsValue.remove(data[position].desc)
                } else {
                    checkOptions.add(key)
                    checkOptionsValue.add(data[position].desc)
                }
                notifyDataSetChanged()
            }
            else -> {
            }
        }
        // This also runs for other field types, whose selection stays as it was; the second
        // argument is true when at least one key is chosen.
        onFromDataChange?.invoke(
            checkOptions.joinToString(","),
            checkOptions.isNotEmpty(),
            false
        )
        // Descriptions are looked up by key in selection order, and mapNotNull drops keys that
        // have no matching option, so a cached key "9" with no option adds nothing.
        checkOptionsValue = checkOptions.mapNotNull { k -> data.firstOrNull { it.key == k }?.desc }.toMutableList()
        valueCall?.invoke(checkOptionsValue)
    }
}
