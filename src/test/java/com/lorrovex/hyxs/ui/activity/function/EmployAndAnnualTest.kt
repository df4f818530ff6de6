/*
 * Covers two screens against a fake backend. The employment list is loaded and shown. Its
 * title-bar action starts the add screen, which refuses an incomplete entry without a dialog. A
 * complete entry asks for confirmation and then sends company, memo, start and end under the
 * module's model. The annual statistics screen shows the report's date range, keeps the year it
 * asked for as its subtitle and swaps table rows by tab. A report with no dates and no data is
 * flagged with a toast.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Employment records list and a new one is sent once complete; the year's statistics show by tab. */
@RunWith(RobolectricTestRunner::class)
class EmployAndAnnualTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun employmentListsAndANewRecordIsSent() {
        // One work record: the list shows the company and the start date prefixed with "开始时间：".
        backend.array("GetStudentWorkHistory.ashx", "work").add("work", JSONObject().put("Company", "星河科技").put("StartTime", "2025年7月1日")
            .put("EndTime", "至今").put("Memo", "").put("Name", "Kid").put("Grade", "").put("StuKey", "tea-1").put("WorkKey", "w-1"))
        backend.store("AddWorkHistory.ashx", "added")
        Jobs.signIn("OFF_JYDJ")

        val list = Jobs.openFunction<EmployPermitActivity>("OFF_JYDJ")
        Jobs.idleUntil { Jobs.listed(list.binding.list).containsAll(listOf("星河科技", "开始时间：2025年7月1日")) }

        // Calling the activity's title-bar callback with a fresh TitleBar replays a tap on the
        // right item, which starts the add screen.
        list.onRightClick(TitleBar(list))
        val add = Jobs.start<AddEmployPermitActivity>(shadowOf(list).nextStartedActivity)
        with(add.binding) {
            nameInput.setText("云帆物流")
            actionView.performClick()
            // Only the company is filled, so the check refuses with a toast.
            assertEquals("请输入完整信息...", Jobs.lastToast())
            // The main looper is idled twice so that any posted dialog would be showing before the
            // test asserts that there is none.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            assertNull(Jobs.shown<View>(add, R.id.confirm))
            // hintView holds the start date and titleView the end, as the sent "start" and "end"
            // fields show.
            hintView.text = "2026年7月1日"; titleView.text = "至今"; valueInput.setText("实习")
            actionView.performClick()
        }
        Jobs.idleUntil { Jobs.shown<View>(add, R.id.confirm) != null }
        Jobs.shown<View>(add, R.id.confirm)!!.performClick()
        Jobs.idleUntil { add.isFinishing }
        val sent = backend.received.getValue("AddWorkHistory.ashx").single()
        // Field order maps one to one: model "m-OFF_JYDJ", then company, memo, start and end from
        // the inputs.
        assertEquals(listOf("m-OFF_JYDJ", "云帆物流", "实习", "2026年7月1日", "至今"), listOf("model", "company", "memo", "start", "end").map { sent.getString(it) })
    }

    @Test
    fun theYearsStatisticsShowByTabAndAnEmptyReportIsFlagged() {
        // Builds a one-row table of one name and one value, the shape each category's data takes.
        val rows = { name: String, value: String -> JSONArray().put(JSONObject().put("name", name).put("val", value)) }
        backend.one("GetStudentReport.ashx", "report").add("report", JSONObject().put("start", "2026-01-01 0:00:00").put("end", "2026-12-31 0:00:00")
            .put("data", JSONArray().put(JSONObject().put("name", "考勤").put("data", rows("迟到", "2次")))
                .put(JSONObject().put("name", "消费").put("data", rows("总额", "￥120")))))
        Jobs.signIn("OFF_NDTJ")

        val screen = Jobs.openFunction<AnnualStatisticsActivity>("OFF_NDTJ")
        val table = screen.binding.recyclerView
        Jobs.idleUntil { Jobs.listed(table).contains("迟到") }
        // The title joins the start and end dates with " - ", and the "0:00:00" time part is
        // dropped from both.
        assertEquals("2026-01-01 - 2026-12-31", screen.binding.titleView.text.toString())
        // The subtitle shows the same year string that the report request carried.
        assertEquals(screen.binding.subtitleView.text.toString(), backend.received.getValue("GetStudentReport.ashx").single().getString("year"))
        assertEquals(listOf("迟到", "2次"), Jobs.listed(table))
        // Tab 1 switches the table to the second category, "消费", so only its row shows.
        screen.binding.tabLayout.setTabSelected(1)
        assertEquals(listOf("总额", "￥120"), Jobs.listed(table))

        // A report with blank dates and no categories makes a newly opened screen toast "数据异常".
        backend.add("report", JSONObject().put("start", "").put("end", "").put("data", JSONArray()))
        Jobs.openFunction<AnnualStatisticsActivity>("OFF_NDTJ")
        Jobs.idleUntil { Jobs.lastToast() == "数据异常" }
    }
}
