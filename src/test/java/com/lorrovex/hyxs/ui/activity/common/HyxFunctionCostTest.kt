/*
 * Checks the paid-services screen, its order list and the service-info web page against a local
 * backend. The same cost endpoint is opened twice: first with no records, to check the empty toast
 * and the refusal to pay, then with one package, to check the fields that screen shows. The order
 * screen is then started from the intent the cost screen launched, with the orders endpoint
 * registered just before the tap.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Paid services show the package the backend offers, refuse to pay with none, and lead to the orders. */
@RunWith(RobolectricTestRunner::class)
class HyxFunctionCostTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun paidServicesShowThePackageAndRefuseToPayWithoutOne() {
        Jobs.signIn()
        // Registered with no record added, so the screen gets an empty answer and toasts "数据为空".
        backend.one("api/Order#1", "costs")
        val empty = Robolectric.buildActivity(HyxFunctionCostActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.lastToast() == "数据为空" }
        // No package was loaded, so paying is refused with a toast.
        empty.binding.tvSubmitPay.performClick()
        assertEquals("请选择套餐", Jobs.lastToast())

        val cost = JSONObject().put("allow_update_time", "2027-01-01").put("enterprise", "school-1").put("key", "c1").put("memo", "")
            .put("money", 99.0).put("month", 12).put("oldMoney", 120.0).put("time", "").put("type", "1").put("typeText", "年卡")
        // Records added after registration are still served, because the second screen asks again
        // when it starts.
        backend.add("costs", JSONObject().put("memo", "One year of services").put("list", JSONArray().put(cost)))
        val screen = Robolectric.buildActivity(HyxFunctionCostActivity::class.java).setup().get()
        // The money Double 99.0 is shown as "99.0", between "￥" and "元".
        Jobs.idleUntil { screen.binding.tvMoney.text.toString() == "￥99.0元" }
        assertEquals("One year of services", screen.binding.tvMemo.text.toString())
        // The start time is the package's allow_update_time.
        assertEquals("2027-01-01", screen.binding.tvStartTime.text.toString())
        // last() reads the second screen's request; both screens asked the same endpoint.
        assertEquals("rel-1", backend.received.getValue("api/Order#1").last().getString("relkey"))

        val order = JSONObject().put("id", "o-1").put("key", "o-1").put("name", "年卡服务").put("orgName", "示例中学").put("money", 99.0)
            .put("state", "1").put("time", "2026-11-01 08:00:00").put("start", "2026-11-01 00:00:00").put("end", "2027-11-01 00:00:00")
        // Every other field the order record holds is filled with an empty string so that it
        // parses.
        listOf("data", "enterprise", "enterpriseName", "fee", "image", "ip", "org", "transaction_id").forEach { order.put(it, "") }
        backend.list("api/Order#0", "orders").add("orders", order)
        screen.binding.vToOrder.performClick()
        val orders = Jobs.start<HyxFunctionCostOrderActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "年卡服务" in Jobs.listed(orders.binding.recyclerView) }
        // The id and key are both "o-1", so the order number text cannot tell which field it was
        // taken from.
        assertTrue(Jobs.listed(orders.binding.recyclerView).containsAll(listOf("示例中学", "订单编号：o-1", "支付")))
    }

    @Test
    fun theServiceInfoRowOpensItsPageInTheWebContainer() {
        Jobs.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), WebHyxServiceInfoActivity::class.java)
            .putExtra("flag_url", backend.url + "info").putExtra("ec_data", "合 · 云校")
        val page = Jobs.start<WebHyxServiceInfoActivity>(intent)
        // The WebView is added as the first child of web_container, not declared in the layout.
        val web = page.findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as WebView
        assertEquals(backend.url + "info", shadowOf(web).lastLoadedUrl)
    }
}
