/*
 * Binds each growth archive as a titled card with two nested lists: a horizontal list of summary
 * figures and a vertical list of records. New nested adapters and layout managers are built on
 * every bind and filled from copies of the item's lists.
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

class GrowthArchivesAdapter : BaseQuickAdapter<GrowthInfo, BaseViewHolder>(R.layout.item_growth_archives){
    override fun convert(helper: BaseViewHolder, item: GrowthInfo) {
        helper.setText(R.id.growth_archives_item_title,item.title)
        val rvSummary = helper.getView<RecyclerView>(R.id.summary_list)
        // overview = true selects the compact "title: value" layout.
        val summaryAdapter = GrowthSummaryAdapter(overview = true)
        val summaryLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvSummary.layoutManager = summaryLayoutManager
        rvSummary.adapter = summaryAdapter
        summaryAdapter.setNewInstance(item.summary.toMutableList())
        // The extras carry the archive type, the type of the tapped figure and the archive title,
        // with the figure read at the time of the tap.
        summaryAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GrowthArchivesDetailsActivity::class.java)
            intent.putExtra("ec_data", item.type)
            intent.putExtra("ec_secondary_data", summaryAdapter.data[position].type)
            intent.putExtra("ec_third_data", item.title)
            context.startActivity(intent)
        }
        val rvList = helper.getView<RecyclerView>(R.id.list)
        val listAdapter = GrowthRecordAdapter()
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = listAdapter
        listAdapter.setNewInstance(item.list.toMutableList())
        // The record's own position is dropped: the outer item click listener gets the record list
        // as the view and this archive's data index, from layoutPosition minus header rows.
        listAdapter.setOnItemClickListener { _, _, _ ->
            setOnItemClick(rvList,helper.layoutPosition - headerLayoutCount)
        }
    }
}
