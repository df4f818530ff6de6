/*
 * Binds score entries to the results home list: the title shows A01001, and the time line joins
 * the current student's teaName, two spaces and A01002.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ScoreData
import com.lorrovex.hyxs.helper.KvHelper

/**
 *  description ：成绩主页的适配器
 */
class ResultsScoresEntranceAdapter :
    BaseQuickAdapter<ScoreData, BaseViewHolder>(R.layout.item_chengji_main) {

    override fun convert(helper: BaseViewHolder, item: ScoreData) {
        helper.setText(R.id.item_chengji_main_title, item.A01001)
            .setText(
                R.id.item_chengji_main_time,
                KvHelper.getNowStudent().teaName + "  " + item.A01002
            )
    }
}
