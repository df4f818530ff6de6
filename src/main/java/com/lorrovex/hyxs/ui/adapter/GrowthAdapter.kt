/*
 * Each outer row binds a title and two nested lists from one GrowthInfo: a horizontal strip of
 * summaries and a vertical list of records. Tapping a summary opens GrowthArchivesDetailsActivity
 * with three extras: the row's type, the summary's type and the row's title. Tapping a record is
 * passed up as a click on the whole outer row.
 */
package com.lorrovex.hyxs.ui.adapter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.GrowthInfo
import com.lorrovex.hyxs.ui.activity.function.GrowthArchivesDetailsActivity

class GrowthAdapter : BaseQuickAdapter<GrowthInfo, BaseViewHolder>(R.layout.item_growth,null){

    override fun convert(holder: BaseViewHolder, item: GrowthInfo) {
        holder.setText(R.id.tvTypeTitle, item.title)
        val rvGrowthSummary = holder.getView<RecyclerView>(R.id.rvGrowthSummary)
        val rvGrowthRecordList = holder.getView<RecyclerView>(R.id.rvGrowthRecordList)
        // New child adapters are built on every bind, so a recycled row never keeps the lists or
        // click targets of the item it showed before.
        val summaryAdapter = GrowthSummaryAdapter()
        rvGrowthSummary.layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        rvGrowthSummary.adapter = summaryAdapter
        // The copy gives setNewInstance the MutableList it needs.
        summaryAdapter.setNewInstance(item.summary.toMutableList())
        summaryAdapter.setOnItemClickListener { adapter, view, position ->
            context.startActivity(Intent(context, GrowthArchivesDetailsActivity::class.java).apply {
                putExtra("ec_data",item.type)
                // The summary is read by the tapped position when the click happens, so it matches
                // the list shown at that moment.
                putExtra("ec_secondary_data",summaryAdapter.data[position].type)
                putExtra("ec_third_data",item.title)
            })
        }
        val rvGrowthRecordListAdapter = GrowthRecordListAdapter()
        rvGrowthRecordList.layoutManager = LinearLayoutManager(context)
        rvGrowthRecordList.adapter = rvGrowthRecordListAdapter
        rvGrowthRecordListAdapter.setNewInstance(item.list.toMutableList())
        // This reports the outer row's position, not the tapped record. Header rows are
        // subtracted, so with one header the row at layout position 3 is reported as item 2.
        rvGrowthRecordListAdapter.setOnItemClickListener { adapter, view, position ->
            setOnItemClick(rvGrowthRecordList,holder.layoutPosition-headerLayoutCount)
        }
    }
}
