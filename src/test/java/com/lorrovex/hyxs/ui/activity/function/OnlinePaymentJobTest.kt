package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.helper.LocalKvStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 27: online payment lists what can be paid; a card top-up takes the school's pay way and is refused without the scene photo. */
@RunWith(RobolectricTestRunner::class)
class OnlinePaymentJobTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aCardTopUpUsesTheSchoolsPayWayAndNeedsThePhoto() {
        backend.array("GetPayWay.ashx", "ways").add("ways", JSONObject().put("PayType", "1").put("PayTypeName", "微信").put("PayAction", "3")
            .put("PayApi", backend.url + "api/Pay").put("PayIsFee", "0").put("PayFee", "0").put("PayFeeName", "").put("PayIsRate", "0").put("PayRate", "0").put("PayRateName", ""))
        Jobs.signIn("OFF_ZXJF")
        val screen = Jobs.openFunction<OnlinePaymentActivity>("OFF_ZXJF")
        assertTrue(Jobs.listed(screen).containsAll(listOf("校园卡充值", "水卡充值", "学费缴费", "班费缴费")))
        fun row(position: Int) = screen.binding.list.findViewHolderForAdapterPosition(position)!!.itemView
        row(3).performClick()
        assertEquals("该校暂未支持", Jobs.lastToast())

        row(0).performClick()
        val pay = Jobs.start<SchoolCardPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { LocalKvStore.getValue("pay_way_rel-1").isNotBlank() }
        assertEquals(View.VISIBLE, pay.binding.vPayByWeChat.visibility)
        assertEquals("01", backend.received.getValue("GetPayWay.ashx").last().getString("func"))
        pay.binding.tvMoney50.performClick()
        pay.binding.tvSubmit.performClick()
        assertEquals("请拍取一张现场自拍照", Jobs.lastToast())
        assertTrue(backend.received["api/Pay"] == null)
    }
}
