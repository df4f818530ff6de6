/*
 * Displays a two-level expandable tree in which CodeBS nodes are folder rows and ContactUser nodes
 * are child rows, each drawn by its own provider. getItemType maps a node's class to view type 1
 * or 2. These must match the itemViewType defaults of the two providers so the base node adapter
 * routes each node to the right layout. The folder provider sets the arrow angle without animation
 * on a full bind and animates it only when payload 110 arrives. It also shows or hides a view from
 * the node's isLoading flag. Child rows show the name with a masked user id and a circular avatar.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringMasker

class ContactTreeAdapter : BaseNodeAdapter() {
    init {
        addItemProvider(CodeNodeProvider())
        addItemProvider(ContactNodeProvider())
    }

    /**
     * A node of any other class gets -1, which matches neither registered provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is CodeBS -> 1
            is ContactUser -> 2
            else -> -1
        }
    }

    class CodeNodeProvider(
        override val itemViewType: Int = 1,
        override val layoutId: Int = R.layout.item_key_folder
    ) : BaseNodeProvider() {
        /**
         * Expanded nodes point the arrow at 0 degrees and collapsed ones at 90. With isPayload
         * true the arrow rotates over 200 ms with deceleration; otherwise it snaps, so a full
         * rebind shows the final angle at once.
         */
        private fun animateArrow(holder: BaseViewHolder, item: BaseNode, isPayload: Boolean) {
            if (item is CodeBS) {
                // The cast relies on CodeBS being a BaseExpandNode and would throw if it were not.
                val node = item as BaseExpandNode
                val ivArrow = holder.getView<ImageView>(R.id.ivArrow)
                if (node.isExpanded) {
                    // 展开状态：箭头旋转到 0°
                    if (isPayload) {
                        // 动画过渡
                        ViewCompat.animate(ivArrow)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .rotation(0f)
                            .start()
                    } else {
                        // 无动画，直接设置
                        ivArrow.rotation = 0f
                    }

                } else {
                    // 折叠状态：箭头旋转到 90°
                    if (isPayload) {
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

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if (item is CodeBS) {
                helper.setText(R.id.tvCode, item.codeAllName)
                animateArrow(helper, item, false)

                // setGone(false) makes rlPB visible while isLoading is true. Both states are set
                // because the holder may be recycled from a row in the other state.
                if (item.isLoading) {
                    helper.setGone(R.id.rlPB, false)
                } else {
                    helper.setGone(R.id.rlPB, true)
                }
            }
        }

        /**
         * A partial bind only touches the arrow; text and the rlPB view keep what the last full
         * bind set. Any payload other than the Int 110 is ignored, and each 110 in the list starts
         * the animation again.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload is Int) {
                    if (payload == 110) {
                        // payload 为 110 时以动画更新箭头
                        animateArrow(helper, item, true)
                    }
                }
            }
        }

        companion object
    }

    class ContactNodeProvider(
        override val itemViewType: Int = 2,
        override val layoutId: Int = R.layout.item_key_child
    ) : BaseNodeProvider() {

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if (item is ContactUser) {
                // Renders as the name followed by the masked id in parentheses, for example
                // "name(masked id)".
                helper.setText(R.id.tvChild, item.name+"("+StringMasker.INSTANCE.maskByLength(item.userId)+")")
                // The tree always hides tvChatLabel, while ContactUserAdapter uses the same
                // item_key_child layout and shows the organization name there.
                helper.setGone(R.id.tvChatLabel,true)

                GlideHelper.loadAvatar(item.image, helper.getView(R.id.ivChildAvatar), false, GlideHelper.TransformType.CIRCLE)
            }
        }

        companion object
    }

    companion object
}
