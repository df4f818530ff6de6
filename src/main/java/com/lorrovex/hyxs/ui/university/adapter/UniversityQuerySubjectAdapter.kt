/*
 * Shows subject names in a list capped at six entries. Both ways of replacing the data trim the
 * incoming list before passing it on.
 */
package com.lorrovex.hyxs.ui.university.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityQuerySubjectData

class UniversityQuerySubjectAdapter: BaseQuickAdapter<UniversityQuerySubjectData, BaseViewHolder>(R.layout.item_university_subject) {

    companion object{
        const val MAX_ITEM = 6
    }


    override fun setNewInstance(list: MutableList<UniversityQuerySubjectData>?) {
        super.setNewInstance(list.subList8())
    }

    override fun setNewData(data: MutableList<UniversityQuerySubjectData>?) {
        // setNewData also goes through super.setNewInstance, so both entry points take the same
        // trimmed path.
        super.setNewInstance(data.subList8())
    }

    override fun convert(holder: BaseViewHolder, item: UniversityQuerySubjectData) {
        holder.setText(R.id.tvSubject, item.name)
    }

    private fun MutableList<UniversityQuerySubjectData>?.subList8(): MutableList<UniversityQuerySubjectData>? {
        // subList returns a view of the first six items backed by the caller's list, so ten items
        // give indexes 0 to 5. A null list, or one with six or fewer items, passes through
        // unchanged.
        return if (this != null && this.size>MAX_ITEM) this.subList(0, MAX_ITEM) else this
    }

}
