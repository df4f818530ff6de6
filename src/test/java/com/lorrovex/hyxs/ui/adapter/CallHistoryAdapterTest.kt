/*
 * Renders CallHistory rows in a real RecyclerView attached to a bare activity and reads the text
 * views of the bound rows. A call fixture varies only in its seconds. The device-row layout is
 * checked for the device name, the begin time reformatted from ISO, and the duration, where zero
 * seconds reads as 未接通. The default layout is checked for a relative time computed the same way at
 * test time.
 */
package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.lorrovex.hyxs.databean.CallHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Call history rows: the person-details form shows device, time and duration; zero seconds is "not connected". */
@RunWith(RobolectricTestRunner::class)
class CallHistoryAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Only the seconds vary; the ISO begin time, with its T separator, is what both tests read
     * back in reformatted form.
     */
    private fun call(seconds: Int) = CallHistory("2024-03-05T08:30:00", 1, seconds, "k", "", "f1", "教学楼话机", "",
        "", "", "o1", "张三", "13800000000", 1, "s1", "李四")

    private fun row(list: RecyclerView, position: Int, id: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun deviceRowsShowTheDeviceTheSpacedTimeAndNotConnectedForZeroSeconds() {
        val adapter = CallHistoryAdapter(deviceRows = true)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setNewInstance(mutableListOf(call(0), call(75)))
        // The list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals("教学楼话机", row(list, 0, R.id.device_name))
        // The T between the date and the time is replaced by a space.
        assertEquals("2024-03-05 08:30:00", row(list, 0, R.id.call_begin_time))
        assertEquals("未接通", row(list, 0, R.id.call_duration))
        // 75 seconds splits into whole minutes and the rest: 75 / 60 = 1 and 75 % 60 = 15, giving
        // 1分15秒.
        assertEquals("1分15秒", row(list, 1, R.id.call_duration))
    }

    @Test
    fun callRowsTellTheTimeOfAnIsoBeginTime() {
        val adapter = CallHistoryAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setNewInstance(mutableListOf(call(75)))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The expected text is computed when the test runs, because a span measured from now
        // changes as the clock moves.
        val spaced = TimeUtils.getFriendlyTimeSpanByNow("2024-03-05 08:30:00", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
        assertEquals(spaced, row(list, 0, R.id.timeTextView))
    }
}
