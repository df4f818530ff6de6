/*
 * Binds health record rows from a TableFieldValueList by looking fields up by id. The image field
 * fills the circular avatar, and name, optUser (after a registrar label) and healthDate fill text
 * views. LoadMoreModule enables the library's paging support.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TableFieldValueList
import com.lorrovex.hyxs.helper.GlideHelper

class HealthRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_health), LoadMoreModule {
    protected fun bindHealthRecord(holder: BaseViewHolder, item: TableFieldValueList) {
        // Each lookup takes the first field with that id; a missing field leaves its view
        // unchanged.
        item.fields.find { it.id == "image" }?.let {
            GlideHelper.loader.loadUserAvatar(it.`value`,
                holder.getView(R.id.iv_avatar),
                false,GlideHelper.TransformType.CIRCLE)
        }
        item.fields.find { it.id == "name" }?.let {
            holder.setText(R.id.tv_name, it.`value`)
        }
        item.fields.find { it.id == "optUser" }?.let {
            holder.setText(R.id.tv_user_name, "登记人：${it.`value`}")
        }
        item.fields.find { it.id == "healthDate" }?.let {
            holder.setText(R.id.tv_health_date, it.`value`)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindHealthRecord(holder, item as TableFieldValueList)
    }
}
