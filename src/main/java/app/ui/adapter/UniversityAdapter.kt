/*
 * Binds each UniversityData row into item_university with name, rank, category, location and logo,
 * and supports load-more paging. Each row holds a horizontal tag list, and clicks on it are
 * reported as clicks on that row.
 */
package app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.GlideHelper

class UniversityAdapter :
    BaseQuickAdapter<UniversityData, BaseViewHolder>(R.layout.item_university),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UniversityData) = with(holder) {
        setText(R.id.title, item.name)
        setText(R.id.rank, item.rank)
        setText(R.id.title_right, item.categoryText)
        setText(R.id.tv_city, "${item.provinceText}${item.cityText}")
        GlideHelper.loader.loadImage(item.logo, getView(R.id.logo), GlideHelper.TransformType.INSIDE)

        // Visibility is set on every bind, hidden for a null or blank batch and shown otherwise,
        // so a recycled row does not keep the previous row's state.
        val show = !item.batch.isNullOrBlank()
        setGone(R.id.tv_batch_and_rank, !show)
        if (show) {
            setText(R.id.tv_batch_and_rank, item.batch)
        }
        val recyclerView = getView<RecyclerView>(R.id.tags)
        val layout = LinearLayoutManager(context)
        layout.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layout
        // The reported position is the holder's absolute adapter position minus the header rows,
        // so with one header the row at position 3 reports 2; the tag RecyclerView is passed as
        // the clicked view.
        recyclerView.adapter = TagListAdapter(item.tagsText).apply {
            // Tag clicks are forwarded as clicks on the university item.
            setOnItemClickListener { _, _, _ ->
                this@UniversityAdapter.getOnItemClickListener()?.onItemClick(
                    this@UniversityAdapter,
                    recyclerView,
                    holder.absoluteAdapterPosition - this@UniversityAdapter.headerLayoutCount
                )
            }
        }
    }
}
