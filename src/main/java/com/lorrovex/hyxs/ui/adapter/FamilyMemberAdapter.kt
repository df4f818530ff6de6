package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.blankj.utilcode.util.y_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.GlideHelper

class FamilyMemberAdapter : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_family) {
    override fun convert(holder: BaseViewHolder, item: FamilyMember) {
        bindMember(holder, item)

    }

    private fun callMember(model: FamilyMember, view: View) {
        // A null telephone is passed as an empty string.
        y_2.a(model.telephone?:"")
    }

    private fun bindMember(holder: BaseViewHolder, item: FamilyMember) {
        holder.setText(R.id.text_name, item.name)
                .setText(R.id.text_relation, item.relation)
                .setText(R.id.text_phone, item.telephone)

        // The listener is reset on each bind so it always targets the current item.
        holder.getView<View>(R.id.image_call).setOnClickListener { callMember(item, it) }


        // Null or empty image falls back to the default head icon instead of a network load.
        if (item.image.isNullOrEmpty()) {
            holder.setImageResource(R.id.image_head, R.drawable.icon_head)
        } else {
            GlideHelper.loader.loadWithCustomPlaceholder(
                    item.image,
                    holder.getView(R.id.image_head),
                    GlideHelper.TransformType.CIRCLE
            )
        }
    }

}
