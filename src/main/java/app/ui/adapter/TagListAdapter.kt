/*
 * Shows each tag string in an item_university_tag row, writing it into tvTag. The constructor
 * copies the given tags into a new mutable list, so the adapter never changes the caller's list.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R

/**
 * One row per tag of a university in the list's horizontal tag strip.
 */
class TagListAdapter(tags: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_university_tag, tags.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, item)
    }
}
