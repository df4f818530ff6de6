/*
 * Binds Baidu map POI results to list rows, showing each name and address; a distance prefix and a
 * selection tick appear only when isPoiSearch is false.
 */
package com.lorrovex.hyxs.ui.adapter

import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R

class MapPoiAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_map_poi) {

    var isPoiSearch: Boolean = false
    var nowSelect: Int = 0

    override fun convert(holder: BaseViewHolder, item: PoiInfo) {
        val disText = if (isPoiSearch) {
            ""
        } else {
            // Distances of 100 or less share one label: 80 shows "100米内 | ", while 250 shows "250米
            // | " before the address.
            if (item.distance <= 100) {
                "100米内 | "
            } else {
                "${item.distance}米 | "
            }
        }
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_address, disText + item.address)
        // Only the row whose adapter position equals nowSelect gets the tick; changing nowSelect
        // needs the old and new rows rebound before the ticks update.
        if (!isPoiSearch && nowSelect == holder.bindingAdapterPosition) {
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setVisible(R.id.iv_select, false)
        }
    }
}
