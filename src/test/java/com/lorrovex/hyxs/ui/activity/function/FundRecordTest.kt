/*
 * Loads the aid records screen from a fake backend. It checks the seeded fields shown per row, the
 * table the request names and that a row opens its details screen. A failing endpoint checks the
 * status text shown in a toast.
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

/** The aid records list what the school granted, open their details; a server fault shows its status. */
@RunWith(RobolectricTestRunner::class)
class FundRecordTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * One record field; the list shows a field as its name and value joined by " : ".
     */
    private fun field(id: String, name: String, value: String) = JSONObject().put("id", id).put("name", name).put("value", value)

    @Test
    fun aGrantIsListedAndOpensItsDetails() {
        // An empty "sign" value marks the record as still waiting for a signature, shown as
        // "待签名确认".
        backend.list("api/Data#8", "aid").add("aid", JSONObject().put("fields", JSONArray()
            .put(field("A06001", "项目", "国家助学金")).put(field("A06002", "金额", "2000")).put(field("sign", "签名", ""))))
        Jobs.signIn("OFF_ZZJL")
        val screen = Jobs.openFunction<FundRecordActivity>("OFF_ZZJL")
        Jobs.idleUntil { "国家助学金" in Jobs.listed(screen) }
        assertTrue(Jobs.listed(screen).containsAll(listOf("金额 : 2000", "待签名确认")))
        // The list request names table "A06".
        assertEquals("A06", backend.received.getValue("api/Data#8").last().getString("table"))

        screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Jobs.start<FundRecordDetailsActivity>(shadowOf(screen).nextStartedActivity)
        // The details are joined into one string, so the project name only has to appear somewhere
        // in their text.
        assertTrue("国家助学金" in Jobs.listed(details).joinToString())
    }

    @Test
    fun aServerFaultIsShown() {
        // A 500 from the list endpoint reaches the user as "-1 , 服务器异常: 500".
        backend.fail("api/Data#8", 500)
        Jobs.signIn("OFF_ZZJL")
        Jobs.openFunction<FundRecordActivity>("OFF_ZZJL")
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertEquals("-1 , 服务器异常: 500", Jobs.lastToast())
    }
}
