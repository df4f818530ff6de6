/*
 * Binds cards where each item is a list of TeacherStyle entries. The entry whose id is "image"
 * supplies the avatar URL through its value, and all other entries become rows of a nested list
 * driven by StyleItemAdapter. Taps on the avatar are reported through the adapter's child-click
 * listener.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TeacherStyle
import com.lorrovex.hyxs.helper.GlideHelper

class StyleGroupAdapter :
        BaseQuickAdapter<List<TeacherStyle>, BaseViewHolder>(R.layout.item_style_group),
        LoadMoreModule {

    init {
        addChildClickViewIds(R.id.image_head)
    }

    override fun convert(holder: BaseViewHolder, item: List<TeacherStyle>) {
        bindStyles(holder, item)
    }

    private fun bindStyles(holder: BaseViewHolder, item: List<TeacherStyle>) {
        val recyclerStyles = holder.getView<RecyclerView>(R.id.recycler_styles)
        val layoutManager = LinearLayoutManager(context)
        recyclerStyles.layoutManager = layoutManager

        // The longest name across the whole list, including the image entry, is passed to every
        // inner row as a shared width.
        var maxNameLength = 0
        item.forEach {
            if (it.name.length > maxNameLength) {
                maxNameLength = it.name.length
            }
        }


        // The image entry is filtered out so it never appears as a text row.
        val itemAdapter = StyleItemAdapter(maxNameLength, item.filter { it.id != "image" })

        recyclerStyles.adapter = itemAdapter

        //设置头像 (without one Glide loads null, which clears a recycled card's head)
        GlideHelper.loader.loadUserAvatar(
                item.find { it.id == "image" }?.value,
                holder.getView(R.id.image_head),
                false,
                transformType = GlideHelper.TransformType.CIRCLE
        )
    }

}
