/*
 * Success callback: for a comment, it inserts the new entry at the top of that item's comment list
 * and refreshes the row, then reports true through call.
 */
package com.lorrovex.hyxs.ui.fragment

import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.databean.DynamicComment
import com.lorrovex.hyxs.databean.DynamicData
import java.util.UUID

class GoodCommentSuccess(private val isGood: Boolean, private val fragment: ClassDynamicFragment, private val dataPosition: Int, private val call: (boolean: Boolean) -> Unit, private val comment: String, private val bindPosition: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        if (!isGood) {
            // dataPosition indexes adapter.data, while bindPosition is the row refreshed. An
            // out-of-range dataPosition skips the update, but call(true) still runs.
            fragment.adapter.data.getOrNull(dataPosition)?.run {
                // The entry gets the current time, a random UUID, and the student's teaName and
                // teaKey.
                commentList.add(0, DynamicComment(comment, fragment.student.teaName, TimeUtils.getNowString(), UUID.randomUUID().toString(), fragment.student.teaKey))
                fragment.adapter.notifyItemChanged(bindPosition)
            }
        }
        call(true)
    }
}
