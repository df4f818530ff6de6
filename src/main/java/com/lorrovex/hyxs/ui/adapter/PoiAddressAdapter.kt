/*
 * Lists PoiInfo results by name and address, optionally prefixed with the distance, and marks one
 * row as selected.
 */
package com.lorrovex.hyxs.ui.adapter

import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R

class PoiAddressAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.listitem_poi_address) {
    /**
     * This is the row whose icon is shown. It starts at 0, so the first row is marked until it
     * changes, and assigning it does not refresh rows by itself.
     */
    var selectedPosition = 0
    var hideDistance = false
    override fun convert(holder: BaseViewHolder, item: PoiInfo) = bindItem(holder, item)

    protected fun bindItem(holder: BaseViewHolder, item: PoiInfo) {
        // Distances up to 100 read as 100米内 and larger ones as the number. For example, 250 gives
        // "250米 | " before the address.
        val distance = if (hideDistance) {
            ""
        } else {
            "${if (item.distance <= 100) "100米内" else "${item.distance}米"} | "
        }

        holder.setText(R.id.poiLocation, item.name)
            .setText(R.id.poiAddress, "$distance${item.address}")


        if (hideDistance || selectedPosition != holder.bindingAdapterPosition) {
            holder.setVisible(R.id.icon, false)
        } else {
            holder.setVisible(R.id.icon, true)
        }


    }

}
