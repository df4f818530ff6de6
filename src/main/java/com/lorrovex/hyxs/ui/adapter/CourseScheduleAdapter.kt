/*
 * Builds the text for course cells in a timetable view (blank line, then name, teacher and room)
 * and hides the count label whenever a cell is updated.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zhuangfei.timetable.listener.OnItemBuildAdapter
import com.zhuangfei.timetable.model.Schedule

class CourseScheduleAdapter : OnItemBuildAdapter() {
    override fun getItemText(schedule: Schedule?, isThisWeek: Boolean): String {
        val text = schedule?.let {
            // A null schedule or a blank course name yields an empty string, leaving the cell
            // without text.
            if (it.name.isBlank())
                return ""
            // The leading newline puts an empty first line above the name; a null name, teacher or
            // room becomes an empty line.
            buildString {
                appendLine()
                appendLine(schedule.name ?: "")
                appendLine(schedule.teacher ?: "")
                append(schedule.room ?: "")
            }
        } ?: return ""
        // Courses outside the current week get the not-this-week marker prefixed.
        return if (isThisWeek) text.toString() else "[非本周]$text"
    }

    override fun onItemUpdate(
        layout: FrameLayout?,
        textView: TextView?,
        countTextView: TextView?,
        schedule: Schedule?,
        gd: GradientDrawable?
    ) {
        // Hides the count label on every update; the other arguments are left untouched.
        countTextView?.visibility = View.GONE
    }

}
