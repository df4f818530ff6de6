/*
 * Fills one health-archive list row by looking up fields by id: image, name, optUser and
 * healthDate. Each lookup is separate, so a field missing from the item leaves its view unchanged.
 * Paging rows in comes through LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TableFieldValueList
import com.lorrovex.hyxs.helper.GlideHelper

class HealthArchivesCurrentAdapter : BaseQuickAdapter<TableFieldValueList, BaseViewHolder>(R.layout.item_health_archives_current), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TableFieldValueList) {
        // The image is loaded as a circle through the user-image loader, and only when an "image"
        // field exists.
        item.fields.firstOrNull { it.id == "image" }?.let {
            val ivImage = holder.getView<ImageView>(R.id.ivImage)
            GlideHelper.loadUser(it.value, ivImage, false, GlideHelper.LoadType.CIRCLE)
        }
        item.fields.firstOrNull { it.id == "name" }?.let {
            holder.setText(R.id.tvName, it.value)
        }
        item.fields.firstOrNull { it.id == "optUser" }?.let {
            holder.setText(R.id.tvOptUser, "登记人：${it.value}")
        }
        item.fields.firstOrNull { it.id == "healthDate" }?.let {
            holder.setText(R.id.tvOptHealthDate, it.value)
        }
    }
}
