/*
 * Checks that the trajectory and attendance screens show what the backend lists for the signed-in
 * student and send the right request fields. The trajectory test loads today's places, then
 * empties the stored records in place and picks day 1 on the calendar inside the list. It expects
 * a second request for that day, the empty-data toast, and the old places gone. The attendance
 * test loads one record, checks how its row is composed and checks the paging fields of the first
 * request.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import java.util.Calendar
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Today's trajectory and the attendance records list what the backend holds for the student. */
@RunWith(RobolectricTestRunner::class)
class TrajectoryAttendanceTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Builds one track entry where only position and time vary; the other fields are filled so the
     * row can be built.
     */
    private fun place(position: String, time: String) = JSONObject().put("category", "1").put("datetime", "")
        .put("image", "").put("position", position).put("positionType", "1").put("time", time)

    @Test
    fun todaysTrajectoryShowsTheDaysPlacesAndAnEmptyDaySaysSo() {
        backend.add("track", place("School gate", "07:55")).add("track", place("Canteen", "12:05")).list("api/Today#0", "track")
        Jobs.signIn("OFF_JRZJ")
        val screen = Jobs.openFunction<TodayTrajectoryActivity>("OFF_JRZJ")
        Jobs.idleUntil { Jobs.texts(screen.binding.list).containsAll(listOf("School gate", "Canteen")) }
        val today = Calendar.getInstance()
        val sent = backend.received.getValue("api/Today#0").single()
        // The day is sent without zero padding, with the month made one-based: the fifth day of
        // the third month goes as year-3-5.
        assertEquals(listOf("rel-1", "tea-1", "${today[Calendar.YEAR]}-${today[Calendar.MONTH] + 1}-${today[Calendar.DAY_OF_MONTH]}"),
            listOf("relkey", "key", "day").map { sent.get(it) })

        // Picking the 1st of the month on the calendar asks for that day; a day with nothing says so.
        (backend.records("track") as MutableList).clear()
        val calendar = screen.binding.list.findViewById<RecyclerView>(R.id.recycler_view)
        val days = calendar.adapter as com.lorrovex.hyxs.ui.adapter.CalendarAdapter
        // The handler is called directly with the index of the cell reading "1" instead of tapping
        // a view.
        days.onItemClick(days, calendar, days.data.indexOf("1"))
        Jobs.idleUntil { Jobs.lastToast() == "数据为空" }
        assertEquals("${today[Calendar.YEAR]}-${today[Calendar.MONTH] + 1}-1", backend.received.getValue("api/Today#0").last().get("day"))
        // The earlier places are removed, not left behind the empty-data toast.
        assertTrue("School gate" !in Jobs.texts(screen.binding.list))
    }

    @Test
    fun attendanceListsTheStudentsRecords() {
        val record = JSONObject().put("attdDate", "2024-05-06 0:00:00").put("attdTime", "07:40").put("attdInOut", "in")
            .put("attdDeviceName", "East gate").put("attdResult", "Normal").put("attdImageList", org.json.JSONArray())
        listOf("attdDeviceId", "attdKey", "dataKey", "name", "orgId", "orgName", "portrait").forEach { record.put(it, "") }
        backend.add("attendance", record).list("api/Attendance#0", "attendance")
        Jobs.signIn("OFF_XSKQ")
        val screen = Jobs.openFunction<AttendanceRecordActivity>("OFF_XSKQ")
        Jobs.idleUntil { "East gate" in Jobs.texts(screen.binding.recyclerView) }
        // The date part of attdDate is joined with attdTime, its 0:00:00 dropped, and attdInOut
        // "in" is shown as (进).
        assertTrue(Jobs.texts(screen.binding.recyclerView).containsAll(listOf("2024-05-06 07:40", "(进)")))
        val sent = backend.received.getValue("api/Attendance#0").first()
        // index and size must be the numbers 0 and 10, not strings, because equals also compares
        // the type.
        assertEquals(listOf("rel-1", "tea-1", 0, 10), listOf("relkey", "data", "index", "size").map { sent.get(it) })
    }
}
