/*
 * Binds each AdmitBatchData row into the item_admit_batch layout and writes every field as text
 * into its own view.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.AdmitBatchData

class AdmitBatchAdapter :
    BaseQuickAdapter<AdmitBatchData, BaseViewHolder>(R.layout.item_admit_batch) {

    /**
     * Each value shows in the view ItemAdmitBatchBinding names after it. Blank
     * values show as "/".
     */
    override fun convert(holder: BaseViewHolder, item: AdmitBatchData): Unit = with(holder) {
        setText(R.id.tvYear, item.year.defaulted())
        setText(R.id.tvBatch, item.batch.defaulted())
        setText(R.id.tvLowest, item.lowest.defaulted())
        setText(R.id.tvHighest, item.highest.defaulted())
        setText(R.id.tvLowRank, item.lowrank.defaulted())
        setText(R.id.tvHighRank, item.highrank.defaulted())
        setText(R.id.tvLowestDifference, item.lowestDifference.defaulted())
        setText(R.id.tvHighestDifference, item.highestDifference.defaulted())
        setText(R.id.tvPlanCount, item.planCount.defaulted())
        setText(R.id.tvSubmitCount, item.submitCount.defaulted())
        setText(R.id.tvSubmitPlanScale, item.submitPlanScale.defaulted())
        setText(R.id.tvProvinceLine, item.provinceLine.defaulted("/"))
    }

    /**
     * isBlank covers both empty and whitespace-only strings, so "" and "  " show as "/", while " 5
     * " is shown unchanged with its spaces; provinceLine passes "/" explicitly, which is the same
     * as the default.
     */
    private fun String.defaulted(fallback: String = "/") =
        if (this.isBlank()) fallback else this
}
