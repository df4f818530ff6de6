/*
 * Binds course cards for a list with load-more support. Each card shows the title, the teacher
 * line and four counts. A two-digit subject code picks a CoursesConstant entry, which supplies the
 * icon and the colour resource for the card tint. Any code other than "01" to "09" falls back to
 * DEFAULT. Colours are resolved through TxcA.context, while the background drawable comes from the
 * adapter's context.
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
import com.lorrovex.hyxs.constant.CoursesConstant
import com.lorrovex.hyxs.databean.Courses

class StudyMainCoursesAdapter : BaseQuickAdapter<Courses, BaseViewHolder>(R.layout.item_courses),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Courses) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_teacher, "主讲教师：${item.teacher}")
            .setText(R.id.tv_dianzan, item.goodCount.toString())
            .setText(R.id.tv_pinglun, item.commentCount.toString())
            .setText(R.id.tv_bofang, item.viewCount.toString())
            .setText(R.id.tv_timu, item.questionCount.toString())

        // Each branch of the when below assigns both variables, so both are set before they are
        // used.
        var color: Int
        var icon: Int
        // For example, "03" selects YINGYU's colour and icon, while a code such as "10" or an
        // empty string reaches the else branch and uses DEFAULT.
        when (item.subject) {
            "01" -> {
                color = ContextCompat.getColor(
                    TxcA.context,
                    CoursesConstant.YUWEN.color
                )
                icon = CoursesConstant.YUWEN.icon
            }
            "02" -> {
                color = ContextCompat.getColor(
                    TxcA.context,
                    CoursesConstant.SHUXUE.color
                )
                icon = CoursesConstant.SHUXUE.icon
            }
            "03" -> {
                color = ContextCompat.getColor(
                    TxcA.context,
                    CoursesConstant.YINGYU.color
                )
                icon = CoursesConstant.YINGYU.icon
            }
            "04" -> {
                color = ContextCompat.getColor(TxcA.context, CoursesConstant.LISHI.color)
                icon = CoursesConstant.LISHI.icon
            }
            "05" -> {
                color = ContextCompat.getColor(TxcA.context, CoursesConstant.DILI.color)
                icon = CoursesConstant.DILI.icon
            }
            "06" -> {
                color =
                    ContextCompat.getColor(TxcA.context, CoursesConstant.SHENGWU.color)
                icon = CoursesConstant.SHENGWU.icon
            }
            "07" -> {
                color =
                    ContextCompat.getColor(TxcA.context, CoursesConstant.ZHENGZHI.color)
                icon = CoursesConstant.ZHENGZHI.icon
            }
            "08" -> {
                color = ContextCompat.getColor(TxcA.context, CoursesConstant.WULI.color)
                icon = CoursesConstant.WULI.icon
            }
            "09" -> {
                color =
                    ContextCompat.getColor(TxcA.context, CoursesConstant.HUAXUE.color)
                icon = CoursesConstant.HUAXUE.icon
            }
            else -> {
                color =
                    ContextCompat.getColor(TxcA.context, CoursesConstant.DEFAULT.color)
                icon = CoursesConstant.DEFAULT.icon
            }
        }
        // The icon resource is set on every bind, so a recycled row never keeps the previous
        // course's icon.
        holder.setImageResource(R.id.iv_image, icon)
        val vContent = holder.getView<View>(R.id.v_content)
        // The drawable is cast to GradientDrawable, so bg_home_recommen must stay a shape drawable
        // or this cast throws. setColor changes a mutated instance whose state is not shared.
        vContent.background = (ContextCompat.getDrawable(
            context,
            R.drawable.bg_home_recommen
        )?.mutate() as GradientDrawable).apply {
            setColor(color)
        }
    }
}
