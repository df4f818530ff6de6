/*
 * Binds university search results and supports load-more paging. Each row shows name, rank,
 * category, location, logo, an optional batch label and a horizontal list of tags. A tap on a tag
 * is passed on to this adapter's own item click listener, so tapping a tag acts like tapping the
 * row.
 */
package com.lorrovex.hyxs.ui.university.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.GlideHelper
import app.ui.adapter.TagListAdapter

class UniversityFilterAdapter: BaseQuickAdapter<UniversityData, BaseViewHolder>(R.layout.item_university_filter), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UniversityData) {

        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvRank, item.rank)
            .setText(R.id.tvNature, item.categoryText)
            .setText(R.id.tvLocation, item.provinceText + item.cityText)

        GlideHelper.loadPicture(pic = item.logo, imageView = holder.getView(R.id.imgLogo), type = GlideHelper.LoadType.INSIDE)


        // Batch name is shown only when present and not blank
        val batch = item.batch?.takeIf { it.isNotBlank() }
        batch?.let {
            holder.setText(R.id.tvUniversityBatchName, it)
        }
        // setGone runs on every bind, so a recycled row that showed a batch is hidden again when
        // the next item has none.
        holder.setGone(R.id.tvUniversityBatchName, batch == null)

        val tagsList = holder.getView<RecyclerView>(R.id.recyclerTags)
        // A new horizontal layout manager and a new TagListAdapter are created on each bind,
        // replacing whatever the recycled view held before.
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        tagsList.layoutManager = manager

        TagListAdapter(item.tagsText).apply {
            // The position passed on has headerLayoutCount subtracted, so adapter position 3 with
            // one header reports item index 2. The tag list is passed as the clicked view.
            setOnItemClickListener { _, _, _ ->
                this@UniversityFilterAdapter.getOnItemClickListener()?.onItemClick(
                    this@UniversityFilterAdapter,
                    tagsList,
                    holder.absoluteAdapterPosition-this@UniversityFilterAdapter.headerLayoutCount)
            }
            tagsList.adapter = this
        }

    }

}
