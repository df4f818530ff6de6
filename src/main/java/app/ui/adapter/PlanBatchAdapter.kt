/*
 * Binds each PlanBatchData row into item_plan_batch, labelling the code, plan count and study
 * length, and builds a subject line from subjectList.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.PlanBatchData

class PlanBatchAdapter :
    BaseQuickAdapter<PlanBatchData, BaseViewHolder>(R.layout.item_plan_batch) {

    override fun convert(holder: BaseViewHolder, item: PlanBatchData): Unit = with(holder) {
        setText(R.id.tvName, item.name)
        setText(R.id.tvCode, "代码: ${item.code}")
        setText(R.id.tvPlanCount, "计划数: ${item.planCount}人")
        setText(R.id.tvStudyYear, "学制: ${item.studyYear}年")
        setText(R.id.tvFee, item.fee)

        // An empty subjectList leaves the subject view blank. The first entry is the preferred
        // subject, and optional subjects are added only when the list has exactly three entries;
        // for example, [物理, 化学, 化学] shows 首选科目: 物理 再选科目: 化学.
        val subjects = if (item.subjectList.isNotEmpty()) {
            buildString {
                append("首选科目: ${item.subjectList[0]}")
                if (item.subjectList.size == 3) {
                    // drop(1) keeps the second and third entries. groupBy keys removes duplicates while
                    // keeping first-seen order.
                    val optional = item.subjectList.drop(1)
                        .filter { !it.isNullOrBlank() }
                        .groupBy { it }
                        .keys
                        .joinToString("、")
                    append(" 再选科目: $optional")
                }
            }
        } else ""

        setText(R.id.tv_subjects, subjects)
    }
}
