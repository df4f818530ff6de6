/*
 * Shows health-archive entries with a title, a description and an icon. The icon is chosen by
 * matching codeMemo against three fixed codes.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS

//健康档案
class HealthArchivesAdapter: BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.item_health_archives,null){

    /**
     * These codes are compared with codeMemo, not with codeName.
     */
    companion object{
        //就诊档案
        const val I_MEDICAL_RECORDS = "A86"
        // 查体
        const val I_PHYSICAL = "A87"
        // 体温
        const val I_TEMPERATURE = "A89"
    }

    /**
     * Example: a codeMemo of "A87" gets the physical icon. Any code outside the three constants,
     * such as "A88", gets the default icon.
     */
    override fun convert(holder: BaseViewHolder, item: CodeBS) {
        holder.setText(R.id.tvHealthTitle,item.codeName)
            .setText(R.id.tvHealthContent,item.codeAllName)
            .setImageResource(R.id.ivHealth,when(item.codeMemo){
                I_MEDICAL_RECORDS -> R.mipmap.icon_health_function_medical_records
                I_PHYSICAL -> R.mipmap.icon_health_function_physical
                I_TEMPERATURE -> R.mipmap.icon_health_function_temperature
                else -> R.mipmap.icon_health_function_default
            })
    }
}
