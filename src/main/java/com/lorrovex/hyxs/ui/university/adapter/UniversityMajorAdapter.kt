/*
 * Renders a tree of majors as an expandable list through a node adapter with a single provider.
 * SpecialitiesData and CodeBS nodes share one row layout. Indentation comes from the tree level.
 * Whether a row shows an expand icon, a count and a highlight colour depends on whether it has
 * children and whether it is expanded.
 */
package com.lorrovex.hyxs.ui.university.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.SpecialitiesData
import com.lorrovex.hyxs.interfaces.TreeHierarchy

class UniversityMajorAdapter: BaseNodeAdapter() {

    init {
        addItemProvider(UniversityMajorProvider())
    }

    /**
     * Every node maps to the same view type whatever its depth, so one layout serves all levels.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return UniversityMajorProvider.ITEM_VIEW_TYPE
    }

    class UniversityMajorProvider(
        override val itemViewType: Int = ITEM_VIEW_TYPE,
        override val layoutId: Int = R.layout.item_university_major_root
        ): BaseNodeProvider() {
        companion object {
            const val ITEM_VIEW_TYPE = 1
            /**
             * MARGIN is converted from 8dp to pixels once, when the companion object is first
             * loaded.
             */
            val MARGIN = ConvertUtils.dp2px(8f)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            if (item is TreeHierarchy) {
                // Indentation is only applied to nodes that implement TreeHierarchy.
                helper.getView<ImageView>(R.id.ivNode).apply {
                    val lp = layoutParams as LinearLayout.LayoutParams
                    // Levels 0 and 1 both get one margin unit, and deeper levels get twice their
                    // level. Level 2 gives MARGIN * 4 and level 3 gives MARGIN * 6.
                    lp.marginStart = MARGIN * if(item.treeLevel<=1) 1 else (item.treeLevel*2)
                    layoutParams = lp
                }
            }

            // These are resource ids, which setTextColorRes turns into colours.
            val normalColor = android.R.color.black
            val openColor = R.color.x_textcolor_dark
            val mainColor = R.color.x_main
            val normalNode = R.mipmap.icon_university_major_root
            val openNode = R.mipmap.icon_university_major_root_open

            if (item is SpecialitiesData) {
                item.let {
                    val name = it.name
                    helper.setText(R.id.tvName, name)
                    val children: List<BaseNode>? = it.childNode
                    // A leaf node, whose children are null or empty, hides the icon and the count
                    // and uses black text.
                    if (children == null || children.isEmpty()) {
                        helper.setVisible(R.id.ivNode, false)
                            .setTextColorRes(R.id.tvName, normalColor)
                            .setVisible(R.id.tvCount, false)
                    } else {
                        // A parent row changes with isExpanded. Expanded rows use the open icon
                        // and the main colour, and collapsed rows use the normal icon and the dark
                        // text colour. The count shows total in brackets, for example "(12)".
                        helper.setVisible(R.id.ivNode, true)
                            .setImageResource(R.id.ivNode, if (it.isExpanded) openNode else normalNode)
                            .setTextColorRes(R.id.tvName, if (it.isExpanded) mainColor else openColor)
                            .setVisible(R.id.tvCount, true)
                            .setText(R.id.tvCount, "(${it.total})")
                    }
                }
            } else if (item is CodeBS) {
                item.let {
                    // CodeBS rows use codeName as the label and follow the same leaf and parent
                    // icon and colour rules as SpecialitiesData.
                    helper.setText(R.id.tvName, it.codeName)
                    val children: List<BaseNode>? = it.childNode
                    if (children == null || children.isEmpty()) {
                        helper.setVisible(R.id.ivNode, false)
                            .setTextColorRes(R.id.tvName, normalColor)
                            .setVisible(R.id.tvCount, false)
                    } else {
                        helper.setVisible(R.id.ivNode, true)
                            .setImageResource(R.id.ivNode, if (it.isExpanded) openNode else normalNode)
                            .setTextColorRes(R.id.tvName, if (it.isExpanded) mainColor else openColor)
                            .setVisible(R.id.tvCount, true)
                    }
                }
            }
        }

    }

}
