package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.AdmitBatchData

class AdmitBatchAdapter :
    BaseQuickAdapter<AdmitBatchData, BaseViewHolder>(R.layout.item_admit_batch) {

    /**
     * The high views show lowest and lowrank while the low views show highest and highrank. Blank
     * values show as "/".
     */
    override fun convert(holder: BaseViewHolder, item: AdmitBatchData): Unit = with(holder) {
        setText(R.id.tv_year, item.year.defaulted())
        setText(R.id.tv_batch, item.batch.defaulted())
        setText(R.id.tv_score_high, item.lowest.defaulted())
        setText(R.id.tv_score_low, item.highest.defaulted())
        setText(R.id.tv_rank_high, item.lowrank.defaulted())
        setText(R.id.tv_rank_low, item.highrank.defaulted())
        setText(R.id.tv_diff_high, item.lowestDifference.defaulted())
        setText(R.id.tv_diff_low, item.highestDifference.defaulted())
        setText(R.id.tv_plan_count, item.planCount.defaulted())
        setText(R.id.tv_admit_count, item.submitCount.defaulted())
        setText(R.id.tv_admit_ratio, item.submitPlanScale.defaulted())
        // The explicit "/" is the same as the default fallback.
        setText(R.id.tv_province_line, item.provinceLine.defaulted("/"))
    }

    /**
     * Blank includes empty and whitespace-only strings.
     */
    private fun String.defaulted(fallback: String = "/") =
        if (this.isBlank()) fallback else this
}
