/*
 * Binds one admission-batch record to each row of a list, copying twelve text fields of the record
 * into their own TextViews in item_admit_batch.
 */
package com.lorrovex.hyxs.ui.university.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.AdmitBatchData

class AdmitBatchAdapter: BaseQuickAdapter<AdmitBatchData, BaseViewHolder>(R.layout.item_admit_batch) {

    override fun convert(holder: BaseViewHolder, item: AdmitBatchData) {

        // ifBlank puts a slash in place of empty or whitespace-only values, so a row with an empty
        // lowest score shows "/" instead of an empty cell. Each chained setText returns the same
        // holder.
        holder.setText(R.id.tvYear, item.year.ifBlank { "/" })
            .setText(R.id.tvBatch, item.batch.ifBlank { "/" })
            .setText(R.id.tvLowest, item.lowest.ifBlank { "/" })
            .setText(R.id.tvHighest, item.highest.ifBlank { "/" })
            .setText(R.id.tvLowRank, item.lowrank.ifBlank { "/" })
            .setText(R.id.tvHighRank, item.highrank.ifBlank { "/" })
            .setText(R.id.tvLowestDifference, item.lowestDifference.ifBlank { "/" })
            .setText(R.id.tvHighestDifference, item.highestDifference.ifBlank { "/" })
            .setText(R.id.tvPlanCount, item.planCount.ifBlank { "/" })
            .setText(R.id.tvSubmitCount, item.submitCount.ifBlank { "/" })
            .setText(R.id.tvSubmitPlanScale, item.submitPlanScale.ifBlank { "/" })
            .setText(R.id.tvProvinceLine, item.provinceLine.ifBlank { "/" })

    }
}
