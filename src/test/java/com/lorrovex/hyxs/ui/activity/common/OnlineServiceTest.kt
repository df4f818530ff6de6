/*
 * Walks the work-order screens of online service against a local backend: list, add, details and
 * evaluate. Each screen is reached from the intent the previous one started, or built directly
 * with its ec_data key. Evaluation posts two requests, a state change and then a rating. The test
 * waits for the rating and then checks both stored records.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.Jobs
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Online service lists the orders, a new order needs a text and opens where it can be finished and evaluated, an evaluation closes then rates the order. */
@RunWith(RobolectricTestRunner::class)
class OnlineServiceTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun onlineServiceListsTheOrders() {
        Jobs.signIn()
        // The list endpoint answers with the one order added next.
        backend.list("api/WorkOrder#0", "orders")
        backend.add("orders", JSONObject().put("key", "wo-1").put("content", "Wifi broken").put("state", "0").put("stateText", "待处理")
            .put("time", "2026-01-01").put("userName", "Parent").put("type", "0").put("lastReply", ""))
        val screen = Robolectric.buildActivity(OnlineServiceActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.texts(screen.window.decorView).contains("Wifi broken") }
        // The list request carries the relkey left by signIn.
        assertEquals("rel-1", backend.received.getValue("api/WorkOrder#0").first().getString("relkey"))
        Jobs.rightItem(screen).performClick() // the title bar's add
        assertEquals(OnlineServiceAddActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedListShowsTheServersErrorText() {
        Jobs.signIn()
        // The endpoint fails with HTTP 404. The screen toasts the code -1 and the server error
        // text, with no list shown.
        backend.fail("api/WorkOrder#0", 404)
        Robolectric.buildActivity(OnlineServiceActivity::class.java).setup()
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertEquals("-1 , server error 404", Jobs.lastToast())
    }

    @Test
    fun onlineServiceAddNeedsATextAndOpensTheNewOrder() {
        Jobs.signIn()
        backend.one("api/WorkOrder#0", "created")
        backend.add("created", JSONObject().put("key", "wo-2").put("content", "Door"))
        val add = Robolectric.buildActivity(OnlineServiceAddActivity::class.java).setup().get()
        assertEquals("提交", Jobs.rightItem(add).text.toString())
        // Submitting with no text toasts; the assertion after it proves no order was posted.
        Jobs.rightItem(add).performClick()
        assertEquals("请简单描述你的问题", Jobs.lastToast())
        assertNull(backend.received["api/WorkOrder#0"])

        add.binding.inputText.setText("Door")
        // countView is the submit control here; the title-bar item was only used to check the
        // empty case.
        add.binding.countView.performClick()
        Jobs.idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        val details = shadowOf(add).nextStartedActivity
        assertEquals(OnlineServiceDetailsActivity::class.java.name, details.component?.className)
        // The test never sets the category, so "01" is what the add screen always sends.
        assertEquals("01", backend.received.getValue("api/WorkOrder#0").single().getString("category"))
        // The add screen finishes once it has opened the new order's details.
        assertTrue(add.isFinishing)

        val screen = Jobs.start<OnlineServiceDetailsActivity>(details)
        // Opens the menu that holds "结束并评价"; the wait polls the listed texts until it appears.
        screen.binding.imageView.performClick()
        Jobs.idleUntil { "结束并评价" in Jobs.listed(screen) }
        Jobs.clickText(screen, "结束并评价")
        assertEquals(OnlineServiceEvaluateActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun anEvaluationClosesTheOrderThenRatesIt() {
        Jobs.signIn()
        // Both endpoints store what is posted to them, one under "states" and one under "rates".
        backend.store("api/WorkOrder#3", "states").store("api/WorkOrder#4", "rates")
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OnlineServiceEvaluateActivity::class.java).putExtra("ec_data", "wo-1")
        val evaluate = Jobs.start<OnlineServiceEvaluateActivity>(intent)
        with(evaluate.binding) {
            // The rating is set in code, and ratingName submits it.
            commentImage.performClick(); ratingBar.rating = 2f
            ratingName.performClick()
        }
        Jobs.idleUntil { backend.records("rates").isNotEmpty() }
        // The state request posts state 2 and comes before the rating, so it has already been
        // stored by the time "rates" fills.
        assertEquals("2", backend.records("states").single().get("state").toString())
        val rate = backend.records("rates").single()
        // star is the float 2f sent as "2.0". With nothing typed, content is the default
        // "未填写评价内容", and solve is "0".
        assertEquals(listOf("wo-1", "2.0", "未填写评价内容", "0"), listOf("key", "star", "content", "solve").map { rate.get(it).toString() })
    }
}
