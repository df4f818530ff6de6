// Stand-in for TimetableView (com.zhuangfei:TimetableView, not served): decides the text and look of each course cell.
package com.zhuangfei.timetable.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.model.Schedule;

public class OnItemBuildAdapter {

    public String getItemText(Schedule schedule, boolean isThisWeek) {
        return schedule == null ? "" : schedule.getName();
    }

    public void onItemUpdate(FrameLayout layout, TextView textView, TextView countTextView, Schedule schedule, GradientDrawable gd) {
    }
}
