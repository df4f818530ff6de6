/*
 * Binds Courses items into list rows with load-more support. convert hands each item to bindItem,
 * which fills the title, the teacher line and four counters. It then picks a color and an icon
 * from CourseStyles by subject code. The icon goes into the thumbnail, and the color tints a
 * rounded background behind the flag view.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.databean.Courses
import app.constants.CourseStyles

class CourseListAdapter : BaseQuickAdapter<Courses, BaseViewHolder>(R.layout.listitem_course_attach2), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Courses) = bindItem(holder, item)

    protected fun bindItem(holder: BaseViewHolder, item: Courses) {
        // Each count is wrapped in a string template so that it reaches setText as text.
        holder.setText(R.id.title, item.title)
            .setText(R.id.teacher, "主讲教师：${item.teacher}")
            .setText(R.id.goodNumer, "${item.goodCount}")
            .setText(R.id.initiatorNumber, "${item.commentCount}")
            .setText(R.id.watchCount, "${item.viewCount}")
            .setText(R.id.attachCount, "${item.questionCount}")

        // Maps the two-digit subject code to a style and yields that style's resolved color and
        // its icon. For example, "03" gives COURSE_ENGLISH's color and icon. Any code not listed
        // here falls to COURSE_DEFAULT.
        val (subjectColor, subjectResourceId) = when (item.subject) {
            "01" -> CourseStyles.COURSE_CHINESE.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "02" -> CourseStyles.COURSE_MATH.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "03" -> CourseStyles.COURSE_ENGLISH.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "04" -> CourseStyles.COURSE_HISTORY.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "05" -> CourseStyles.COURSE_GEOGRAPHY.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "06" -> CourseStyles.COURSE_BIOLOGY.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "07" -> CourseStyles.COURSE_POLITICS.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "08" -> CourseStyles.COURSE_PHYSICS.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            "09" -> CourseStyles.COURSE_CHEMISTRY.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
            else -> CourseStyles.COURSE_DEFAULT.let { ContextCompat.getColor(TxcA.getAppContext(), it.color) to it.icon }
        }
        holder.setImageResource(R.id.thumb, subjectResourceId)
        // The drawable is mutated before it is tinted, so coloring this row's copy does not
        // recolor other views that loaded the same resource.
        holder.getView<View>(R.id.flag).background =
            ContextCompat.getDrawable(context, R.drawable.bg_corners_round3)!!.mutate().apply {
                (this as GradientDrawable).setColor(subjectColor)
            }
    }
}
