/*
 * Binds each family member to a contact row with name, phone and a circular avatar, and switches
 * on load-more paging when the adapter is built.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.helper.GlideHelper

class CallHistoryContactAdapter : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_call_history_contact),
    LoadMoreModule {

    init {
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMember) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_phone, item.telephone)

        GlideHelper.loadUser(item.image, holder.getView(R.id.iv_avatar), loadType = GlideHelper.LoadType.CIRCLE)

        // Only the first row gets an 84 dp top margin; every other row is reset to zero, because
        // recycled holders keep the layout params of the row they showed before. The cast requires
        // the container's layout params to be FrameLayout params; any other kind throws
        // ClassCastException here.
        holder.getView<ConstraintLayout>(R.id.v_container).layoutParams =
            (holder.getView<ConstraintLayout>(R.id.v_container).layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(0, if (holder.layoutPosition == 0) 84.dpInt else 0, 0, 0)
            }
    }
}
