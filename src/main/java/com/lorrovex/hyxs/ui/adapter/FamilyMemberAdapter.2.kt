package com.lorrovex.hyxs.ui.adapter

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.GlideHelper
import app.view.ext.DensityUtil2

/**
 * 家庭成员列表适配器
 */
class FamilyMemberAdapter : BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.item_student_info),
    LoadMoreModule {

    init {
        // Load-more is switched on here, so the owner must finish or end each load for the footer
        // to settle.
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMember) {
        holder.setText(R.id.user_name, item.name)
            .setText(R.id.information_item_info2, item.telephone)

        // 加载头像
        GlideHelper.loader.loadUserAvatar(
            item.image,
            holder.getView(R.id.information_item_image),
            transformType = GlideHelper.TransformType.CIRCLE
        )

        // 第一项添加顶部间距
        val root = holder.getView<ConstraintLayout>(R.id.root)
        // Root must sit in a FrameLayout parent, otherwise this cast throws.
        val lp = root.layoutParams as FrameLayout.LayoutParams
        val marginTop = if (holder.layoutPosition == 0) {
            DensityUtil2.dp2px(84)
        } else {
            0
        }
        // The margin is reset to zero on other rows so a recycled first-row holder loses its 84dp
        // gap.
        lp.setMargins(0, marginTop, 0, 0)
        root.layoutParams = lp
    }
}
