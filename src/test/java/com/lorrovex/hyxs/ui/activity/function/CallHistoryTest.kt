/*
 * Drives the call-history screen against a fake backend whose named endpoints serve the calls, the
 * current limit and the packages, and store or fail the limit update. One test walks the tabs,
 * opens the limit dialog from the title bar, refuses a blank value and stores 10. The other makes
 * the store endpoint fail and reads the error toast. Dialog views are found with Jobs.shown after
 * waiting for them to appear.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call history lists the student's calls; the call-time limit is sent, and a blank limit is refused. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun callsAreListedAndTheLimitIsSentButNotWhenBlank() {
        // CallSeconds 75 is expected to show as 1分15秒: 75 seconds is one minute with fifteen
        // seconds left over.
        backend.list("api/Visual#3", "calls").add("calls", JSONObject().put("OtherName", "奶奶").put("OtherPhone", "13900000000")
            .put("BeginTime", "2024-03-05T08:30:00").put("CallSeconds", 75))
        // MaxCall 5 is what the limit dialog must prefill, as asserted once it opens.
        backend.one("api/Visual#11", "limit").add("limit", JSONObject().put("MaxCall", 5))
        backend.store("api/Visual#10", "limits")
        backend.list("api/Visual#8", "packages").add("packages", JSONObject().put("amount", 30.0).put("desc", "").put("enterprise", "school-1")
            .put("key", "p1").put("oldAmount", 30.0).put("state", true).put("time", 100))
        Jobs.signIn("OFF_THQD")
        val screen = Jobs.openFunction<CallHistoryActivity>("OFF_THQD")
        Jobs.idleUntil { "奶奶" in Jobs.listed(screen) }
        assertTrue("1分15秒" in Jobs.listed(screen))
        assertEquals("tea-1", backend.received.getValue("api/Visual#3").last().getString("StudentKey"))

        // The bottom bar's three tabs, in order; clicking the second one must move the pager to
        // index 1.
        assertEquals(listOf("通话记录", "家庭成员", "充值"), Jobs.texts(screen.binding.bottomBar))
        screen.findViewById<TextView>(R.id.main_bottom_bar_family_member).performClick()
        assertEquals(1, screen.binding.viewPager.currentItem)

        assertEquals("设置", Jobs.rightItem(screen).text.toString())
        Jobs.rightItem(screen).performClick()
        Jobs.idleUntil { Jobs.shown<EditText>(screen, R.id.etInput) != null }
        val input = Jobs.shown<EditText>(screen, R.id.etInput)!!
        assertEquals("5", input.text.toString())
        // A blank value is refused with a toast and nothing is stored, which the single record
        // asserted after the retry with 10 also confirms.
        input.setText("")
        Jobs.shown<TextView>(screen, R.id.btnConfirm)!!.performClick()
        assertEquals("请输入限制单次通话时长，如不限制请输入0", Jobs.lastToast())
        input.setText("10")
        Jobs.shown<TextView>(screen, R.id.btnConfirm)!!.performClick()
        Jobs.idleUntil { backend.records("limits").isNotEmpty() }
        assertEquals(10, backend.records("limits").single().getInt("MaxCall"))

        // The pay tab lists the packages on sale.
        screen.binding.viewPager.setCurrentItem(2, false)
        // A package's time of 100 renders as 100分钟; waiting on that row proves the pay tab loaded.
        Jobs.idleUntil { "100分钟" in Jobs.listed(screen) }
        assertEquals("rel-1", backend.received.getValue("api/Visual#8").last().getString("RelKey"))
    }

    @Test
    fun aRefusedLimitShowsTheServersErrorText() {
        backend.list("api/Visual#3", "calls")
        backend.one("api/Visual#11", "limit").add("limit", JSONObject().put("MaxCall", 5))
        backend.fail("api/Visual#10", 400)
        Jobs.signIn("OFF_THQD")
        val screen = Jobs.openFunction<CallHistoryActivity>("OFF_THQD")
        Jobs.rightItem(screen).performClick()
        Jobs.idleUntil { Jobs.shown<EditText>(screen, R.id.etInput) != null }
        Jobs.shown<EditText>(screen, R.id.etInput)!!.setText("10")
        Jobs.shown<TextView>(screen, R.id.btnConfirm)!!.performClick()
        // A store failing with status 400 surfaces as the toast "-1 , server error 400", so the
        // wait keys on the "-1 , " prefix.
        Jobs.idleUntil { Jobs.lastToast()?.startsWith("-1 , ") == true }
        assertEquals("-1 , server error 400", Jobs.lastToast())
    }
}
