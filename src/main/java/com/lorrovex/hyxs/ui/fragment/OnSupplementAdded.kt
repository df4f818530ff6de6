/*
 * Runs after an appeal supplement is added. It inserts the item at the top of the fragment's list,
 * scrolls there, and asks the list screen to refresh.
 */
package com.lorrovex.hyxs.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement

// 添加申诉内容回调
internal class OnSupplementAdded(private val fragment: StudentPunishmentAppealFragment) : (StudentPunishmentSupplement) -> Unit {
    override fun invoke(it: StudentPunishmentSupplement) {
        fragment.adapter.addData(0, it)
        // Posting the scroll lets it run after the RecyclerView lays out the inserted item. The
        // fragment's view must still exist when the posted task runs.
        fragment.view!!.findViewById<RecyclerView>(R.id.rvSupplement).post {
            fragment.view!!.findViewById<RecyclerView>(R.id.rvSupplement).scrollToPosition(0)
        }
        // 刷新列表页
        fragment.requestToRefreshListActivity()
    }
}
