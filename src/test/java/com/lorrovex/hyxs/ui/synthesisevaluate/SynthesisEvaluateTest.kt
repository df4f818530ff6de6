/*
 * Exercises the synthesis evaluation module against canned DynamicComprehensive answers. It checks
 * the tab count, the basic tab's positions and rewards, the records tab's directories, and a
 * record whose fields are edited in a popup and sent. It also checks the values tab and its detail
 * screen. The types answer decides the tabs, and the records tab asks with the CodeCustom of the
 * types' first entry. The record's field values are keyed by table id plus field id, and the edit
 * is sent as a JSON string. Two more tests check that a failed load is sent once and not repeated
 * on its own.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.drake.brv.utils.models
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.os.Looper

/** The synthesis evaluation module shows the student's positions and rewards, its record directories, a record whose fields are edited and sent, and its values. */
@RunWith(RobolectricTestRunner::class)
class SynthesisEvaluateTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * One field definition, with every key set. A value row names its column by TABLEID followed
     * by FieldID: table "t-1" with field "f1" gives the key "t-1f1".
     */
    private fun field(table: String, id: String, name: String, fixed: String = "", type: String = "TEXT") = JSONObject().put("Calculation", "").put("CodeDataValue", JSONArray())
        .put("DataMax", "").put("DataMin", "").put("DefaultValue", "").put("FieldID", id).put("FieldIsList", "").put("FieldLength", 0).put("FieldName", name)
        .put("FieldNull", "").put("FieldOrder", 0).put("FieldShow", "").put("FieldType", type).put("FieldWidth", 0).put("Formula", "").put("FunctGetValu", "")
        .put("ISMultiple", "").put("InputType", "").put("IsFixed", fixed).put("Permission", true).put("SelectBS", "").put("TABLEID", table).put("IsValue", false).put("IsEdit", true)

    private fun code(name: String, id: String, custom: String) = JSONObject().put("CodeAllName", name).put("CodeAllID", id).put("CodeCustom", custom).put("CodeMemo", "")

    @Test
    fun theModuleListsItsTabsAndARecordDirectoryOpensItsRecords() {
        Jobs.signIn("OFF_XSZHSZPJ")
        // The records tab is expected to send the first entry's CodeCustom, "moral", as its Flag.
        backend.one("api/DynamicComprehensive#2", "types").add("types", JSONObject().put("CodeData", JSONArray().put(code("德育档案", "1", "moral")).put(code("学业水平", "0", "study")))
            .put("TermTable", JSONArray()).put("YearTable", JSONArray()))
        backend.one("api/DynamicComprehensive#10", "basic").add("basic", JSONObject()
            .put("Position", JSONArray().put(JSONObject().put("AddTime", "2026-09-01").put("Position", "p-1").put("PositionName", "班长")))
            .put("Reward", JSONArray().put(JSONObject().put("Department", "教务处").put("Time", "2026-10-01").put("Type", "r-1").put("TypeName", "三好学生")))
            .put("Student", JSONArray()))
        // A directory row. Here "读书记录" carries "课外阅读" as a child, and both names show within one
        // list model.
        fun directory(id: String, name: String, children: JSONArray = JSONArray()) = JSONObject().put("ChildTable", children).put("CodeALLID", id)
            .put("CodeAllName", name).put("CodeCustom", "t-1").put("CodeMemo", "").put("PrtCode", "")
        backend.list("api/DynamicComprehensive#7", "dirs").add("dirs", directory("d-1", "读书记录", JSONArray().put(directory("d-2", "课外阅读"))))
        // The record's single row holds the title "旧书名" under t-1f1, "true" under t-1f2, and the
        // row key k-1 under JHXKEYA.
        backend.one("api/DynamicComprehensive#8", "record").add("record", JSONObject()
            .put("CodeData", JSONArray().put(JSONObject().put("CodeALLID", "r-1").put("CodeAllName", "阅读书目").put("CodeCustom", "c-1").put("CodeMemo", "t-1")
                .put("ValueList", JSONArray().put(JSONObject().put("TableId", "t-1").put("TableName", "读书")
                    .put("ValueList", JSONArray().put(JSONObject().put("t-1f1", "旧书名").put("t-1f2", "true").put("JHXKEYA", "k-1")))))))
            .put("FieldTable", JSONArray().put(JSONObject().put("Table", JSONArray().put(field("t-1", "f1", "书名")).put(field("t-1", "f2", "已读完", type = "BOOL"))).put("ChildTable", JSONArray())
                .put("Unique", true).put("TableId", "t-1").put("TableName", "读书"))))
        // Bodies posted to the modify endpoint are recorded under "modified".
        backend.store("api/DynamicComprehensive#1", "modified")
        // Field f0 is marked fixed (IsFixed "1"). The row's "2026学年" and the score "95" are
        // checked on the values tab.
        backend.one("api/DynamicComprehensive#6", "values").add("values", JSONObject()
            .put("FieldTable", JSONArray().put(field("v-1", "f0", "学年", fixed = "1")).put(field("v-1", "f1", "得分")))
            .put("List", JSONArray().put(JSONObject().put("v-1f0", "2026学年").put("v-1f1", "95").put("A03002", "2026").put("A03003", "1"))))
        backend.one("api/DynamicComprehensive#3", "value").add("value", JSONObject().put("FieldTable", JSONArray())
            .put("CodeData", JSONArray().put(JSONObject().put("CodeALLID", "v-1").put("CodeAllName", "期末成绩").put("CodeCustom", "").put("CodeMemo", "v-1").put("ValueList", JSONArray()))))

        val module = Jobs.openFunction<SynthesiseValuateActivity>("OFF_XSZHSZPJ")
        Jobs.idleUntil { module.binding.viewPager.adapter != null }
        assertEquals("rel-1", backend.received.getValue("api/DynamicComprehensive#2").single().getString("RelKey"))
        // The answer above yields three pages. Pages 0, 1 and 2 are checked below as the basic,
        // records and values tabs.
        assertEquals(3, module.binding.viewPager.adapter!!.itemCount)
        // The ViewPager is laid out so it creates the current page's fragment.
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { module.supportFragmentManager.fragments.any { it is StudentSVFragment } }
        val basic = module.supportFragmentManager.fragments.filterIsInstance<StudentSVFragment>().single()
        Jobs.idleUntil { basic.binding.rvReward.models?.size == 1 }
        assertTrue(Jobs.listed(basic.binding.rvPosition).containsAll(listOf("班长", "2026-09-01")))
        assertTrue(Jobs.listed(basic.binding.rvReward).containsAll(listOf("三好学生", "教务处")))

        module.binding.viewPager.currentItem = 1
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { module.supportFragmentManager.fragments.any { it is SynthesiseEvaluateFragment } }
        val records = module.supportFragmentManager.fragments.filterIsInstance<SynthesiseEvaluateFragment>().single()
        Jobs.idleUntil { records.binding.rvMain.models?.size == 1 }
        assertEquals("moral", backend.received.getValue("api/DynamicComprehensive#7").single().getString("Flag"))
        assertTrue(Jobs.listed(records.binding.rvMain).containsAll(listOf("读书记录", "课外阅读")))

        records.binding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_container).performClick()
        val child = Jobs.start<RecordChildSVActivity>(shadowOf(module).nextStartedActivity)
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#8"] != null }
        val asked = backend.received.getValue("api/DynamicComprehensive#8").single()
        // The record is requested with the directory's flag and the student key tea-1.
        assertEquals(listOf("moral", "tea-1"), listOf(asked.getString("Flag"), asked.getString("StudentKey")))
        val fields = child.supportFragmentManager.fragments.filterIsInstance<RecordChildSVFragment>().single()
        Jobs.idleUntil { fields.binding.rvMain.models?.size == 1 }
        assertTrue(Jobs.listed(child).containsAll(listOf("阅读书目", "书名", "旧书名")))

        // The record's edit opens its fields in a popup; the changed title and switch are sent with the record's key.
        fields.binding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_add).performClick()
        Jobs.listed(child)
        // The edit popup is the last view added to the child activity's window manager.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(child.windowManager).views.last()
        // Finds the first EditText depth-first. In this popup that is the title field, t-1f1.
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(popup)!!.setText("新书名")
        // The stored switch shows its value and can be changed in the popup (its preview row above is display only).
        fun switch(v: View): com.google.android.material.switchmaterial.SwitchMaterial? = v as? com.google.android.material.switchmaterial.SwitchMaterial
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switch(g.getChildAt(it)) } }
        val stored = switch(popup)!!
        assertTrue(stored.isChecked && stored.isEnabled)
        // The click turns the switch from checked to unchecked, so t-1f2 is sent as false.
        stored.performClick()
        Jobs.clickText(child, "添 加")
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#1"] != null }
        // InsertStr holds the edited row as a JSON string, which is parsed again here.
        val sent = JSONObject(backend.received.getValue("api/DynamicComprehensive#1").single().get("InsertStr").toString())
        assertEquals(listOf("t-1", "k-1", "新书名"), listOf("TableId", "JHXKEYA", "t-1f1").map { sent.getString(it) })
        assertEquals(false, sent.getBoolean("t-1f2"))

        // Opened without its directory, the record screen refuses.
        Robolectric.buildActivity(RecordChildSVActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RecordChildSVActivity::class.java)).setup()
        assertEquals("数据异常", Jobs.lastToast())

        module.binding.viewPager.currentItem = 2
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { module.supportFragmentManager.fragments.any { it is ValueSVFragment } }
        val values = module.supportFragmentManager.fragments.filterIsInstance<ValueSVFragment>().single()
        Jobs.idleUntil { values.binding.rvMain.models?.size == 1 }
        assertTrue(Jobs.listed(values.binding.rvMain).containsAll(listOf("2026学年", "得分", "95")))
        values.binding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_details).performClick()
        // The values tab starts its detail screen for a result, so the intent is read from
        // nextStartedActivityForResult.
        val value = Jobs.start<ValueSVActivity>(shadowOf(module).nextStartedActivityForResult.intent)
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#3"] != null }
        // The title is matched with endsWith, which allows text in front of "期末成绩".
        Jobs.idleUntil { Jobs.listed(value).any { it.endsWith("期末成绩") } }
    }

    @Test
    fun aFailedStudentLoadIsNotSentAgainUntilRetried() {
        Jobs.signIn("OFF_XSZHSZPJ")
        backend.one("api/DynamicComprehensive#2", "types").add("types", JSONObject().put("CodeData", JSONArray()).put("TermTable", JSONArray()).put("YearTable", JSONArray()))
        // Every basic-tab request is answered with HTTP 500.
        backend.fail("api/DynamicComprehensive#10", 500)
        val module = Jobs.openFunction<SynthesiseValuateActivity>("OFF_XSZHSZPJ")
        Jobs.idleUntil { module.binding.viewPager.adapter != null }
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#10"] != null }
        // Fifty rounds of idling the looper with 20 ms sleeps give about a second for a repeated
        // request to show up. The count must stay at one.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, backend.received.getValue("api/DynamicComprehensive#10").size)
    }

    @Test
    fun aFailedRecordDirectoryLoadIsNotSentAgainUntilRetried() {
        Jobs.signIn("OFF_XSZHSZPJ")
        backend.one("api/DynamicComprehensive#2", "types").add("types", JSONObject().put("CodeData", JSONArray().put(code("德育档案", "1", "moral")))
            .put("TermTable", JSONArray()).put("YearTable", JSONArray()))
        // Every directory request is answered with HTTP 500, and the test opens page 1 so the
        // records tab sends one.
        backend.fail("api/DynamicComprehensive#7", 500)
        val module = Jobs.openFunction<SynthesiseValuateActivity>("OFF_XSZHSZPJ")
        Jobs.idleUntil { module.binding.viewPager.adapter != null }
        module.binding.viewPager.currentItem = 1
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#7"] != null }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, backend.received.getValue("api/DynamicComprehensive#7").size)
    }
}
