/*
 * Steps through the health archives against a fake backend. The kind list is fetched with a fixed
 * flag, and each kind's CodeMemo becomes the table for its record list. A record opens read-only
 * in the details screen. The title action opens the same screen empty, fetches the table's fields
 * and sends the typed values keyed by table and field id, then finishes with RESULT_OK. A
 * temperature kind opens a different screen whose rows list family members, and an empty kind list
 * toasts the server's message.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.widget.EditText
import com.hjq.bar.TitleBar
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

/** Health archives list the check kinds; a kind lists its records, opens one, and a new record sends its fields. */
@RunWith(RobolectricTestRunner::class)
class HealthArchivesTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * A record field whose name equals its id; group decides which heading it falls under.
     */
    private fun field(id: String, value: String, group: String) = JSONObject().put("id", id).put("value", value).put("group", group).put("name", id)

    @Test
    fun kindsListRecordsAndANewRecordIsSent() {
        // The kind's CodeMemo "A01" is what the record list and the new record send as table.
        backend.list("api/Data#6", "kinds").add("kinds", JSONObject().put("CodeName", "视力检查").put("CodeAllName", "每学期").put("CodeMemo", "A01"))
        backend.list("api/Temperature#7", "records").add("records", JSONObject().put("fields", JSONArray()
            .put(field("name", "Kid", "基本信息")).put(field("healthDate", "2026-10-01", "基本信息")).put(field("eyeL", "5.0", "视力"))))
        backend.one("api/Field#0", "table").add("table", JSONObject().put("fields", JSONArray().put(JSONObject().put("fieldEnums", JSONArray())
            .put("fieldFlag", "").put("fieldGroup", "视力").put("fieldId", "eyeL").put("fieldKey", "k").put("fieldName", "左眼").put("fieldType", "C").put("tableId", "T1"))))
        backend.store("api/Temperature#1", "sent")
        Jobs.signIn("OFF_JKDA")

        val kinds = Jobs.openFunction<HealthArchivesActivity>("OFF_JKDA")
        Jobs.idleUntil { Jobs.listed(kinds.binding.list).contains("视力检查") }
        // The kind list is asked for with flag "JKJCLX".
        assertEquals("JKJCLX", backend.received.getValue("api/Data#6").single().getString("flag"))
        kinds.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val current = Jobs.start<HealthArchivesCurrentActivity>(shadowOf(kinds).nextStartedActivity)
        Jobs.idleUntil { Jobs.listed(current.binding.list).containsAll(listOf("Kid", "2026-10-01")) }
        // The chosen kind's CodeMemo is sent as the record list's table.
        assertEquals("A01", backend.received.getValue("api/Temperature#7").first().getString("table"))

        // A record opens read-only: its basic fields head the page, the rest are grouped.
        current.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val record = Jobs.start<HealthArchivesCurrentDetailsActivity>(shadowOf(current).nextStartedActivity)
        // Fields in group "基本信息" show as plain values such as "Kid", while the rest show under
        // their group title, "视力".
        assertTrue(Jobs.listed(record.binding.list).containsAll(listOf("Kid", "视力")))

        // The title button adds a record: the table's fields are fetched, the button sends them.
        current.onRightClick(TitleBar(current))
        val add = Jobs.start<HealthArchivesCurrentDetailsActivity>(shadowOf(current).nextStartedActivity)
        // The add form shows the fetched field by its fieldName "左眼".
        Jobs.idleUntil { Jobs.listed(add.binding.list).contains("左眼") }
        // Collects every EditText under a view, depth first, so the test finds the one input
        // however rows are nested.
        fun edits(v: android.view.View): List<EditText> = (v as? EditText)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()
        // The table has one field, so exactly one input exists.
        edits(add.binding.list).single().setText("4.8")
        add.onRightClick(TitleBar(add))
        Jobs.idleUntil { add.isFinishing }
        val sent = backend.received.getValue("api/Temperature#1").single()
        assertEquals("A01", sent.getString("table"))
        val fields = sent.get("fields").toString()
        // Each sent field is keyed by tableId followed by fieldId: "T1" plus "eyeL" gives
        // "T1eyeL".
        assertTrue(fields, fields.contains("T1eyeL") && fields.contains("4.8"))
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun theTemperatureKindListsItsChecksAndARowOpensItsFamilyMembers() {
        // The "体温" kind opens the temperature checks screen instead of the record list.
        backend.list("api/Data#6", "kinds").add("kinds", JSONObject().put("CodeName", "体温").put("CodeAllName", "每日").put("CodeMemo", "A89"))
        val member = JSONObject()
        "healthImage image key memberImage telephone touch travelImage touchImage type typeText vaccines".split(" ").forEach { member.put(it, "") }
        // The member's relation is empty, so the dialog shows the name followed by "(未备注)".
        val check = JSONObject().put("members", JSONArray().put(member.put("name", "王芳").put("relation", "")))
        "check date health healthImage image key memo name orgId orgName tempImage tempKey touch travelImage touchImage vaccines".split(" ").forEach { check.put(it, "") }
        // One check on 2026-10-01, and that date is the text the checks screen waits for.
        backend.list("api/Temperature#1", "checks").add("checks", check.put("date", "2026-10-01").put("temperature", "36.5"))
        Jobs.signIn("OFF_JKDA")

        val kinds = Jobs.openFunction<HealthArchivesActivity>("OFF_JKDA")
        Jobs.idleUntil { Jobs.listed(kinds.binding.list).contains("体温") }
        kinds.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val checks = Jobs.start<HealthTemperatureDetailsActivity>(shadowOf(kinds).nextStartedActivity)
        Jobs.idleUntil { Jobs.listed(checks).contains("2026-10-01") }
        // The row's "查看家庭成员信息" link opens a dialog titled "选择家庭成员".
        Jobs.clickText(checks, "查看家庭成员信息")
        Jobs.idleUntil { Jobs.listed(checks).containsAll(listOf("选择家庭成员", "王芳(未备注)")) }
    }

    @Test
    fun noKindsShowsTheServersMessage() {
        // An empty kind list leaves nothing to show and the screen toasts "数据为空".
        backend.list("api/Data#6", "kinds")
        Jobs.signIn("OFF_JKDA")
        Jobs.openFunction<HealthArchivesActivity>("OFF_JKDA")
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertEquals("数据为空", Jobs.lastToast())
    }
}
