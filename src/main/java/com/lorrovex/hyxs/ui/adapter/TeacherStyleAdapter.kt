package com.lorrovex.hyxs.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherStyle
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * Each item is one teacher's whole list of fields, shown as a single card with its own nested
 * field list.
 */
class TeacherStyleAdapter : BaseQuickAdapter<List<TeacherStyle>, BaseViewHolder>(R.layout.item_teacher_style), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.ivHead)
    }

    override fun convert(holder: BaseViewHolder, item: List<TeacherStyle>) {
        val rvStyleList = holder.getView<RecyclerView>(R.id.rvStyleList)
        rvStyleList.layoutManager = LinearLayoutManager(context)
        // The longest raw name across all fields, the image field included, sets the label width
        // so every label in the card lines up.
        var maxNameLength = 0
        item.forEach {
            if (it.name.length > maxNameLength){
                maxNameLength = it.name.length
            }
        }
        rvStyleList.adapter = TeacherStyleFieldAdapter(
            maxNameLength,
            item.filter { it.id != "image" }
        )

        // The field with id "image" is never listed as text; its value, if any, is only loaded as
        // the round head picture. Without one Glide loads null, which clears a recycled card's head
        // and cancels a load still pending for it.
        GlideHelper.loadUser(item.find { it.id == "image" }?.value, holder.getView(R.id.ivHead), false, GlideHelper.LoadType.CIRCLE)
    }

}
