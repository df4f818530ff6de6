package com.lorrovex.hyxs.ui.synthesisevaluate

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** Job 35: the synthesis evaluation module shows the server's evaluation tabs and opens a record directory. */
@RunWith(RobolectricTestRunner::class)
class SynthesisEvaluateTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun theModuleListsItsTabsAndARecordDirectoryOpensItsRecords() {
        Jobs.signIn("OFF_XSZHSZPJ")
        val code = JSONObject().put("CodeAllName", "德育档案").put("CodeAllID", "1").put("CodeCustom", "moral").put("CodeMemo", "")
        backend.one("api/DynamicComprehensive#2", "types").add("types", JSONObject().put("CodeData", JSONArray().put(code))
            .put("TermTable", JSONArray()).put("YearTable", JSONArray()))
        backend.one("api/DynamicComprehensive#10", "basic").add("basic", JSONObject().put("Position", JSONArray()).put("Reward", JSONArray())
            .put("Student", JSONArray()))
        backend.list("api/DynamicComprehensive#7", "dirs").add("dirs", JSONObject().put("ChildTable", JSONArray()).put("CodeALLID", "d-1")
            .put("CodeAllName", "读书记录").put("CodeCustom", "t-1").put("CodeMemo", "").put("PrtCode", ""))

        val module = Jobs.openFunction<SynthesiseValuateActivity>("OFF_XSZHSZPJ")
        Jobs.idleUntil { module.binding.viewPager.adapter != null }
        assertEquals("rel-1", backend.received.getValue("api/DynamicComprehensive#2").single().getString("RelKey"))
        assertEquals(2, module.binding.viewPager.adapter!!.itemCount)
        module.binding.viewPager.currentItem = 1
        Jobs.layout(module.binding.viewPager)
        Jobs.idleUntil { module.supportFragmentManager.fragments.any { it is SynthesiseEvaluateFragment } }
        val records = module.supportFragmentManager.fragments.filterIsInstance<SynthesiseEvaluateFragment>().single()
        Jobs.idleUntil { records.binding.rvMain.models?.size == 1 }
        assertEquals("moral", backend.received.getValue("api/DynamicComprehensive#7").single().getString("Flag"))

        Jobs.layout(records.binding.rvMain)
        records.binding.rvMain.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        val child = Jobs.start<RecordChildSVActivity>(shadowOf(module).nextStartedActivity)
        Jobs.idleUntil { backend.received["api/DynamicComprehensive#8"] != null }
        val asked = backend.received.getValue("api/DynamicComprehensive#8").single()
        assertEquals(listOf("moral", "tea-1"), listOf(asked.getString("Flag"), asked.getString("StudentKey")))

        // Opened without its directory, the record screen refuses.
        Robolectric.buildActivity(RecordChildSVActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RecordChildSVActivity::class.java)).setup()
        assertEquals("数据异常", Jobs.lastToast())
        assertTrue(child.supportFragmentManager.fragments.any { it is RecordChildSVFragment })
    }
}
