/*
 * Walks the growth archives against a fake backend. The overview fetch returns a main block and
 * per-kind blocks, and a kind row starts the details screen with its type as the "ec_data" extra.
 * The details screen then asks for that type's records. Tapping the student name opens the
 * profile, which lists name and value pairs from the data-by-key endpoint and leaves out the
 * keyword field. A server failure shows its status in a toast.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.Jobs
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Growth archives list the student's records by kind; a kind opens its records; the profile lists the fields. */
@RunWith(RobolectricTestRunner::class)
class GrowthArchivesTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Summary entry builder; every summary shares height 150 cm so only the title differs.
     */
    private fun summary(title: String) = JSONObject().put("type", "h").put("title", title).put("value", "150").put("unit", "cm")
    /**
     * Record builder; memo is the text each test waits for.
     */
    private fun record(memo: String) = JSONObject().put("date", "2026-09-01").put("memo", memo).put("result", "ok").put("images", JSONArray())

    @Test
    fun archivesListKindsAndOpenRecordsAndProfile() {
        // Overview response: one "height" kind with a summary and a record, and a main block whose
        // list holds a "年级" summary.
        backend.one("api/Growth#0", "growth").add("growth", JSONObject()
            .put("info", JSONArray().put(JSONObject().put("type", "height").put("title", "身高体重")
                .put("summary", JSONArray().put(summary("身高"))).put("list", JSONArray().put(record("first check")))))
            .put("main", JSONObject().put("title", "").put("type", "").put("summary", JSONArray()).put("list", JSONArray().put(summary("年级")))))
        backend.one("api/Growth#1", "records").add("records", JSONObject().put("type", "height").put("title", "身高体重")
            .put("summary", JSONArray().put(summary("身高"))).put("list", JSONArray().put(record("spring check"))))
        backend.array("GetDataByKey.ashx", "fields").add("fields", JSONObject().put("data", JSONArray()
            .put(JSONObject().put("fieldName", "学号").put("fieldValue", "S-7")).put(JSONObject().put("fieldName", "关键字").put("fieldValue", "x"))))
        Jobs.signIn("OFF_XSDA")

        val archives = Jobs.openFunction<GrowthArchivesActivity>("OFF_XSDA")
        val rows = archives.binding.rvGrowth
        Jobs.idleUntil { Jobs.listed(rows).contains("first check") }
        val shown = Jobs.listed(rows)
        // The shown list is the failure message, so a mismatch prints what was actually rendered.
        assertTrue(shown.toString(), shown.containsAll(listOf("基本信息", "年级: ", "身高体重", "first check")))
        // The overview request's data is "tea-1".
        assertEquals("tea-1", backend.received.getValue("api/Growth#0").single().getString("data"))

        // Row 1 is the height kind; opening it passes the kind's type, not its title.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(archives).nextStartedActivity
        assertEquals("height", opened.getStringExtra("ec_data"))
        val details = Jobs.start<GrowthArchivesDetailsActivity>(opened)
        Jobs.idleUntil { Jobs.listed(details.binding.rvMain).contains("spring check") }
        // The details request asks for the same type the extra carried.
        assertEquals("height", backend.received.getValue("api/Growth#1").first().getString("type"))

        archives.binding.tvStudentName.performClick()
        val profile = Jobs.start<StudentProfileActivity>(shadowOf(archives).nextStartedActivity)
        val fields = profile.binding.recyclerView
        Jobs.idleUntil { Jobs.listed(fields).contains("S-7") }
        // The keyword field is kept from the list.
        assertEquals(listOf("学号", "S-7"), Jobs.listed(fields))
        // The profile request carries the module as "m-" plus the function code.
        assertEquals("m-OFF_XSDA", backend.received.getValue("GetDataByKey.ashx").single().getString("model"))
    }

    @Test
    fun aServerFailureShowsTheErrorWithItsCode() {
        // A 500 from the overview endpoint shows as "-1 , 服务器异常: 500".
        backend.fail("api/Growth#0", 500)
        Jobs.signIn("OFF_XSDA")
        Jobs.openFunction<GrowthArchivesActivity>("OFF_XSDA")
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertEquals("-1 , 服务器异常: 500", Jobs.lastToast())
    }
}
