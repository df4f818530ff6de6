/*
 * Shows an OA field's enum options with a check image for each selected id. Selected ids start
 * from the field's comma-separated value, bindItem reads them to pick each image, and clicks
 * rebuild them and report the joined ids through the callback.
 */
package com.lorrovex.hyxs.widget.oa

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.databean.OaFieldEnum

/**
 * OA字段数据列表适配器【单选/多选】
 */
class OaFieldAdapter(
    oaField: OaField,
    private val multiSelect: Boolean,
    private val onFromDataChange: (OaChange) -> Unit
) : BaseQuickAdapter<OaFieldEnum, BaseViewHolder>(R.layout.item_oa_field, oaField.enums.toMutableList()), OnItemClickListener {

    private var selectedIds = mutableListOf<String>()

    init {
        setOnItemClickListener(this)
        setSelectedValue(oaField.value)
    }

    override fun convert(holder: BaseViewHolder, item: OaFieldEnum) = bindItem(holder, item)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!multiSelect) {
            return
        }
        selectedIds.clear()
        selectedIds.add(data[position].id)
        notifyDataSetChanged()
        // Reports the selection in the same comma-joined form that setSelectedValue parses.
        onFromDataChange(OaChange(selectedIds.joinToString(",")))
    }

    // 绑定字段详情
    protected fun bindItem(holder: BaseViewHolder, item: OaFieldEnum) {
        // The checkbox view is always hidden, so selection is shown only by the image.
        val imgBubble = holder.setVisible(R.id.cb_choice, false)
            .setVisible(R.id.iv_choice, true)
            .getView<ImageView>(R.id.iv_choice)
        imgBubble.setImageResource(
            if (selectedIds.isNotEmpty()&&selectedIds.contains(item.id)) R.mipmap.ic_check_active
            else R.mipmap.ic_check_default
        )
        holder.setText(R.id.tv_content, item.text)
    }

    // 设置已经选中的字段
    // id1 or id1,id2,id3
    fun setSelectedValue(value: String?) {
        // Replaces the list rather than editing it: "id1,id2" gives [id1, id2], while null or
        // blank gives an empty list, so no item shows as checked.
        selectedIds = when {
            value.isNullOrBlank() -> mutableListOf()
            value.contains(",") -> value.split(",").toMutableList()
            else -> mutableListOf(value)
        }
    }

}
