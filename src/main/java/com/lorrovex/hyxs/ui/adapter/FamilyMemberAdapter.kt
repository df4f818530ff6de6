/*
 * Binds family members in one of two layouts, chosen once by infoRows because the layout id is
 * fixed in the superclass call. Default rows show the relation and a call button that opens the
 * dialer with the member's number. Info rows show only name, phone and avatar, and the first of
 * them is pushed down by a top margin. Load more is switched on when the adapter is created.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.GlideHelper
import app.view.ext.DensityUtil2

/**
 * 家庭成员列表适配器
 * With infoRows, each row shows name, phone and avatar (the paged member list); otherwise name,
 * relation, phone, avatar and a call button.
 */
class FamilyMemberAdapter(private val infoRows: Boolean = false) :
    BaseQuickAdapter<FamilyMember, BaseViewHolder>(if (infoRows) R.layout.item_student_info else R.layout.item_family),
    LoadMoreModule {

    init {
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMember) {
        if (infoRows) {
            bindInfo(holder, item)
            return
        }
        bindMember(holder, item)

    }

    private fun callMember(model: FamilyMember, view: View) {
        // A null telephone is passed on as an empty string.
        PhoneUtils.dial(model.telephone?:"")
    }

    private fun bindMember(holder: BaseViewHolder, item: FamilyMember) {
        holder.setText(R.id.text_name, item.name)
                .setText(R.id.text_relation, item.relation)
                .setText(R.id.text_phone, item.telephone)

        holder.getView<View>(R.id.image_call).setOnClickListener { callMember(item, it) }


        // A null or empty image shows the bundled head drawable; otherwise Glide loads the image
        // cropped to a circle.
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

    private fun bindInfo(holder: BaseViewHolder, item: FamilyMember) {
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
        // Assumes the row root sits in a FrameLayout; any other layout params type would throw
        // ClassCastException here.
        val lp = root.layoutParams as FrameLayout.LayoutParams
        // Position 0 gets 84dp and every other row gets 0. The explicit 0 matters because a
        // recycled holder may still carry the 84dp margin.
        val marginTop = if (holder.layoutPosition == 0) {
            DensityUtil2.dp2px(84)
        } else {
            0
        }
        lp.setMargins(0, marginTop, 0, 0)
        root.layoutParams = lp
    }
}
