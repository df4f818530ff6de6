/*
 * Shows a two-level contact tree. CodeBS nodes are collapsible group rows and ContactUser nodes
 * are user rows beneath them. The adapter registers one provider per row kind, and getItemType
 * sends each node to the provider whose itemViewType matches. A full bind draws a group row with
 * its arrow set to the expand state and its loading indicator, while a partial update carrying
 * EXPAND_COLLAPSE_PAYLOAD only animates that arrow.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringSecretHelper

class ChatContactAdapter : BaseNodeAdapter() {

    companion object {
        /**
         * Int payload that group rows read as an expand or collapse change; a notify carrying it
         * reaches the payload convert below instead of a full rebind.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    /**
     * Both providers are registered here because getItemType hands out their ITEM_VIEW_TYPE
     * values.
     */
    init {
        addItemProvider(ChatGroupProvider())
        addItemProvider(ChatUserProvider())
    }

    /**
     * Picks the row type by node class: a CodeBS yields 1 and a ContactUser yields 2, while any
     * other node yields -1, which matches neither provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is CodeBS -> ChatGroupProvider.ITEM_VIEW_TYPE
            is ContactUser -> ChatUserProvider.ITEM_VIEW_TYPE
            else -> -1
        }
    }

    class ChatGroupProvider(
        override val itemViewType: Int = ITEM_VIEW_TYPE,
        override val layoutId: Int = R.layout.item_chat_contact_group
    ) : BaseNodeProvider() {

        companion object {
            const val ITEM_VIEW_TYPE = 1
        }

        override fun convert(holder: BaseViewHolder, item: BaseNode) {
            if (item is CodeBS) {
                holder.setText(R.id.tvGroupName, item.codeAllName)
                // Setting the angle without animation keeps a recycled holder from carrying
                // another group's arrow angle.
                setArrowSpin(holder, item, false)
                // setGone(id, true) hides the view, so the indicator shows only while isLoading is
                // true.
                if (item.isLoading) {
                    holder.setGone(R.id.skvLoadingView, false)
                } else {
                    holder.setGone(R.id.skvLoadingView, true)
                }
            }
        }

        /**
         * Maps the expand state to an arrow angle: expanded is 0° and collapsed is 90°. With
         * isAnimate the arrow eases there over 200 ms, so a collapsed row at 90° that becomes
         * expanded turns to 0°; otherwise the angle is set at once. Nodes other than CodeBS are
         * ignored.
         */
        private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
            when (data) {
                is CodeBS -> {
                    val ivArrow = helper.getView<ImageView>(R.id.ivNode)
                    if (data.isExpanded) {
                        if (isAnimate) {
                            ViewCompat.animate(ivArrow)
                                .setDuration(200)
                                .setInterpolator(DecelerateInterpolator())
                                .rotation(0f)
                                .start()
                        } else {
                            ivArrow.rotation = 0f
                        }
                    } else {
                        if (isAnimate) {
                            ViewCompat.animate(ivArrow)
                                .setDuration(200)
                                .setInterpolator(DecelerateInterpolator())
                                .rotation(90f)
                                .start()
                        } else {
                            ivArrow.rotation = 90f
                        }
                    }
                }
            }
        }

        /**
         * Only the arrow changes here, so the name and loading state keep what the last full bind
         * set; other payloads are ignored.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                    // 增量刷新，使用动画变化箭头
                    setArrowSpin(helper, item, true)
                }
            }
        }

    }

    class ChatUserProvider(
        override val itemViewType: Int = ITEM_VIEW_TYPE,
        override val layoutId: Int = R.layout.item_chat_contact_user
    ) : BaseNodeProvider() {

        companion object {
            const val ITEM_VIEW_TYPE = 2
        }

        override fun convert(holder: BaseViewHolder, item: BaseNode) {
            if (item is ContactUser) {
                holder.setText(
                    R.id.tvTitleContent,
                    item.name + "(" + StringSecretHelper.userNameReplaceWithStar(item.userId) + ")"
                )
                // User rows in the tree hide tvOrgName, while the search adapter that reuses this
                // layout shows it.
                holder.setGone(R.id.tvOrgName, true)
                GlideHelper.loadUser(
                    item.image,
                    holder.getView(R.id.ivUserHeadImage),
                    false,
                    GlideHelper.LoadType.CIRCLE
                )
            }
        }

    }
}
