/*
 * Walks a punishment from the list to its details page, where each tab is checked: the appeal
 * form's checks, a sent appeal, a supplement sent after the screen is recreated, and the execution
 * list, both loaded and answered with a 404. The backend's answers are registered per endpoint
 * before sign-in. Each test then opens the list, taps row 0 and starts the captured intent as the
 * details activity. The details tests go through details.selectPage: page 1 is the appeal tab and
 * page 2 the execution tab. Assertions read both the views and the requests the backend recorded.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.app.ui.fragment.PunishmentExecuteFragment
import com.lorrovex.hyxs.R
import org.json.JSONArray
import org.json.JSONObject
import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Punishments list; one opens on its details page; an appeal needs a reason and a signature before it is sent; the execution tab lists the executions. */
@RunWith(RobolectricTestRunner::class)
class StudentPunishmentTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Every key of a punishment row gets a value, so a parse that reads each key finds it. With
     * isAppeal true and isAppealMessage false, the appeal tab shows its blank form. The third test
     * flips both values to reach the supplement state.
     */
    private fun punishment() = JSONObject().apply {
        listOf("appealDateTo", "approveDate", "approveMemo", "approveSign", "approver", "approverImage", "approverName", "execute",
            "memo", "no", "noAppealSign", "sign", "state", "submitter", "submitterImage", "submitterName").forEach { put(it, "") }
        listOf("appeals", "executes", "images", "timelines").forEach { put(it, JSONArray()) }
        put("key", "p-1").put("reson", "课堂违纪").put("time", "2026-11-02").put("stateText", "待申诉")
        put("students", JSONArray().put(JSONObject().put("key", "tea-1").put("name", "Kid")))
        put("isAppeal", true).put("isAppealMessage", false)
    }

    /**
     * An appeal whose key, a-1, is what the supplement requests are expected to carry.
     */
    private fun appeal() = JSONObject().apply {
        listOf("appealer", "appealerImage", "appealerName", "appealerOrg", "messageTotal", "sign", "state", "stateText", "telephone").forEach { put(it, "") }
        put("key", "a-1").put("memo", "不属实").put("time", "2026-11-04").put("images", JSONArray())
    }

    @Test
    fun aPunishmentOpensItsAppealIsCheckedAndItsExecutionsList() {
        backend.list("api/Violate#1", "punishments").add("punishments", punishment())
        backend.list("api/Violate#5", "executes").add("executes", JSONObject().put("key", "e-1").put("memo", "打扫教室").put("time", "2026-11-03")
            .put("images", JSONArray()).put("sign", "").put("submitter", "").put("submitterImage", "").put("submitterName", ""))
        Jobs.signIn("OFF_XSCFLC")

        val list = Jobs.openFunction<StudentPunishmentActivity>("OFF_XSCFLC")
        // A single entry in students makes the row read "共处罚1名学生", a count of one punished
        // student.
        Jobs.idleUntil { Jobs.listed(list.binding.list).containsAll(listOf("2026-11-02", "共处罚1名学生")) }
        // The list request asks with type "2".
        assertEquals("2", backend.received.getValue("api/Violate#1").first().getString("type"))
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Tapping the row only records the started intent, which Jobs.start then launches as the
        // details activity.
        val details = Jobs.start<StudentPunishmentDetailsActivity>(shadowOf(list).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(details.binding.viewPager).contains("课堂违纪") }

        details.selectPage(1)
        // The appeal form is inflated asynchronously, so its views are looked up only after
        // tvPreSubmit exists.
        Jobs.idleUntil { details.findViewById<TextView>(R.id.tvPreSubmit) != null }
        // The checks run in order. With no reason the first toast asks for one; once a reason is
        // set, the next toast asks for a handwritten signature.
        details.findViewById<TextView>(R.id.tvPreSubmit).performClick()
        assertEquals("请输入申诉原因", Jobs.lastToast())
        details.findViewById<TextView>(R.id.etPreAppealMemo).text = "不属实"
        details.findViewById<TextView>(R.id.tvPreSubmit).performClick()
        assertEquals("请在签名区域进行手写签名", Jobs.lastToast())
        // Neither refused submit reached the appeal endpoint.
        assertNull(backend.received["api/Violate#2"])

        // The execution tab shows the punishment's executions; a revisit asks for them anew and lists them.
        details.selectPage(2)
        // The test waits until the execution fragment is resumed before leaving the tab and coming
        // back.
        Jobs.idleUntil { details.supportFragmentManager.fragments.any { it is PunishmentExecuteFragment && it.isResumed } }
        details.selectPage(1)
        details.selectPage(2)
        Jobs.idleUntil { "打扫教室" in Jobs.listed(details) }
        // By the time the execution list shows, exactly one execution request has been recorded.
        // It carried the student's relkey and the punishment's key p-1.
        assertEquals("rel-1" to "p-1", backend.received.getValue("api/Violate#5").single().let { it.getString("relkey") to it.getString("key") })
        // A pull to refresh asks for them again (BaseFragment.enableRefresh hands the pull to the tab's onRefresh).
        val executeTab = details.supportFragmentManager.fragments.first { it is PunishmentExecuteFragment }
        executeTab.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Each round advances the main looper's clock by 100 ms, so a delayed start of the refresh
        // can run. The wait ends at a count of two: the revisit's request plus the pull's.
        Jobs.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); backend.received.getValue("api/Violate#5").size == 2 }
    }

    @Test
    fun aSentAppealTurnsTheFormIntoTheAppealAndItsSupplements() {
        backend.list("api/Violate#1", "punishments").add("punishments", punishment())
        // The appeal endpoint answers with a-1, and the supplements endpoint answers with an empty
        // list.
        backend.one("api/Violate#2", "appeal").add("appeal", appeal())
        backend.list("api/Violate#4", "supplements")
        Jobs.signIn("OFF_XSCFLC")
        val list = Jobs.openFunction<StudentPunishmentActivity>("OFF_XSCFLC")
        Jobs.idleUntil { Jobs.listed(list.binding.list).contains("2026-11-02") }
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Jobs.start<StudentPunishmentDetailsActivity>(shadowOf(list).nextStartedActivity)
        details.selectPage(1)
        Jobs.idleUntil { details.findViewById<TextView>(R.id.tvPreSubmit) != null }
        details.findViewById<TextView>(R.id.etPreAppealMemo).text = "不属实"
        // Jobs.sign fills the signature pad, so the signature check that refused the earlier test
        // now passes.
        Jobs.sign(details.findViewById(R.id.svPreSignView))
        details.findViewById<TextView>(R.id.tvPreSubmit).performClick()
        // The test waits for both the recorded appeal and a re-enabled submit button, which
        // together show that the answer has been handled.
        Jobs.idleUntil { backend.received["api/Violate#2"] != null && details.findViewById<TextView>(R.id.tvPreSubmit).isEnabled }
        // Once the appeal is sent, the request form is hidden and the supplements are requested
        // with the new appeal's key.
        assertEquals(View.GONE, details.findViewById<View>(R.id.vRequestAppeal).visibility)
        assertEquals("a-1", backend.received.getValue("api/Violate#4").single().getString("key"))
    }

    @Test
    fun aSupplementIsSentFromItsDialogAfterTheScreenIsRecreated() {
        // This punishment is already appealed and open to supplements, and its appeals array
        // carries a-1.
        backend.list("api/Violate#1", "punishments").add("punishments", punishment().put("isAppeal", false).put("isAppealMessage", true)
            .put("appeals", JSONArray().put(appeal())))
        backend.list("api/Violate#4", "supplements")
        // Every body posted to the add-supplement endpoint is recorded under "added".
        backend.store("api/Violate#3", "added")
        Jobs.signIn("OFF_XSCFLC")
        val list = Jobs.openFunction<StudentPunishmentActivity>("OFF_XSCFLC")
        Jobs.idleUntil { Jobs.listed(list.binding.list).contains("2026-11-02") }
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The controller is kept, not just its activity, because recreate() is called on it below.
        val details = Robolectric.buildActivity(StudentPunishmentDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        details.get().selectPage(1)
        Jobs.idleUntil { details.get().findViewById<View>(R.id.tvAddSupplement) != null }
        details.get().findViewById<View>(R.id.tvAddSupplement).performClick()
        Jobs.idleUntil { Jobs.shown<View>(details.get(), R.id.tvSend) != null }

        // After recreation the supplement dialog is shown again. The text typed into it afterwards
        // is still sent with relkey rel-1 and the appeal key a-1.
        details.recreate()
        Jobs.idleUntil { Jobs.shown<View>(details.get(), R.id.tvSend) != null }
        Jobs.shown<EditText>(details.get(), R.id.etMemo)!!.setText("补充说明")
        Jobs.shown<View>(details.get(), R.id.tvSend)!!.performClick()
        Jobs.idleUntil { backend.records("added").isNotEmpty() }
        assertEquals("rel-1" to "a-1", backend.records("added").single().let { it.getString("relkey") to it.getString("key") })
    }

    @Test
    fun executionsAnsweredWithAClientErrorShowTheServersText() {
        backend.list("api/Violate#1", "punishments").add("punishments", punishment())
        // Every execution request is answered with HTTP 404.
        backend.fail("api/Violate#5", 404)
        Jobs.signIn("OFF_XSCFLC")
        val list = Jobs.openFunction<StudentPunishmentActivity>("OFF_XSCFLC")
        Jobs.idleUntil { Jobs.listed(list.binding.list).contains("2026-11-02") }
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Jobs.start<StudentPunishmentDetailsActivity>(shadowOf(list).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(details.binding.viewPager).contains("课堂违纪") }

        details.selectPage(2)
        Jobs.idleUntil { details.supportFragmentManager.fragments.any { it is PunishmentExecuteFragment && it.isResumed } }
        details.selectPage(1)
        details.selectPage(2)
        // The toast joins the code -1 and the server's text with " , ", giving "-1 , server error
        // 404".
        Jobs.idleUntil { Jobs.lastToast() == "-1 , server error 404" }
    }
}
