package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ScoreData
import com.lorrovex.hyxs.helper.LocalKvStore

class ScoreAdapter : BaseQuickAdapter<ScoreData, BaseViewHolder>(R.layout.item_score) {
    override fun convert(helper: BaseViewHolder, item: ScoreData) {
        // The name is read from the current student at bind time, so every row shows the same
        // value.
        helper.setText(R.id.score_item_date,item.a01001)
            .setText(R.id.score_item_user_name,LocalKvStore.instance.nowStudent.teaName + "  " + item.a01002)
    }
}
