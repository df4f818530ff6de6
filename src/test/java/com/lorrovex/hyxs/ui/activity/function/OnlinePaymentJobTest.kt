package com.lorrovex.hyxs.ui.activity.function

import android.Manifest
import android.app.Activity
import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.helper.LocalKvStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 27: online payment lists what can be paid; a card top-up takes the school's pay way, is refused without the scene photo, sends it with the photo and closes when the pay page comes back unpaid; the tuition pay lists its plan's costs, or the parts of a pending split payment. */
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

        // The title bar's right button opens the bank orders, which ask for the student's first page on opening.
        backend.array("GetRemoteChargeOrder.ashx", "orders")
        screen.findViewById<com.hjq.bar.TitleBar>(com.lorrovex.hyxs.R.id.iv_loading_progress)!!.rightView.performClick()
        Jobs.start<com.lorrovex.hyxs.ui.activity.common.BankOrderActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { backend.received["GetRemoteChargeOrder.ashx"] != null }
        assertEquals(listOf("rel-1", "0", "20"), backend.received.getValue("GetRemoteChargeOrder.ashx").single().let { o -> listOf("relkey", "index", "size").map { o.get(it).toString() } })

        row(0).performClick()
        val pay = Jobs.start<SchoolCardPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { LocalKvStore.getValue("pay_way_rel-1").isNotBlank() }
        assertEquals(View.VISIBLE, pay.binding.vPayByWeChat.visibility)
        assertEquals("01", backend.received.getValue("GetPayWay.ashx").last().getString("func"))
        pay.binding.tvMoney50.performClick()
        pay.binding.tvSubmit.performClick()
        assertEquals("请拍取一张现场自拍照", Jobs.lastToast())
        assertTrue(backend.received.keys.none { it.startsWith("api/Pay") })

        // The photo comes back as the picker's result; the recharge is then sent and the pay page opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // The picker drops a click within 600 ms of its last one (a clock each test starts anew) as a double click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        pay.binding.vScenePhoto.performClick()
        shadowOf(pay).nextStartedActivityForResult // the camera
        val photo = File.createTempFile("scene", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        backend.raw("api/Pay", JSONObject().put("code", 1).put("message", "去支付").put("data", JSONObject().put("resultPayUrl", "about:blank")))
        pay.binding.tvSubmit.performClick()
        Jobs.idleUntil { shadowOf(pay).peekNextStartedActivityForResult()?.intent?.component?.className == WebActivity::class.java.name }
        val sent = backend.received.getValue("api/Pay").single()
        assertEquals(listOf("tea-1", "50", "AQID"), listOf("Student", "OrderAmount", "Image").map { sent.getString(it) }) // the photo's bytes in base64
        val web = shadowOf(pay).nextStartedActivityForResult
        assertEquals(1620, web.requestCode)
        // The pay page closes unpaid: the top-up screen closes as well.
        shadowOf(pay).receiveResult(web.intent, Activity.RESULT_CANCELED, null)
        assertTrue(pay.isFinishing)

        // Tuition: with no payment pending, the school's plan lists its costs (the plan's entries for a boarder).
        val entry = JSONObject().put("Id", "e1").put("Title", "学费").put("Price", 800.0).put("IsLive", "1").put("IsSchool", "1").put("IsSelect", "0")
            .put("Commission", JSONArray())
        listOf("CreateTime", "CreateUser", "CreateUserName", "DemId", "DemName", "LiveName", "IsSchoolName", "IsSelectName", "SchemeKey", "MerchantId").forEach { entry.put(it, "") }
        backend.list("api/FreeManager#30", "plans").add("plans", JSONObject().put("Id", "plan-1").put("PayType", "0").put("Title", "秋季学费").put("BeginTime", "2026-09-01")
            .put("EndTime", "2026-12-31").put("CreateTime", "").put("CreateUserName", "").put("EntryStr", "").put("IsEnabled", "1").put("ReductionKey", "").put("Remark", "")
            .put("Entry", JSONArray().put(entry)).put("Reduction", JSONArray()).put("Supplementary", JSONArray()).put("Special", JSONArray()))
        backend.list("api/FreeManager#42", "parts")
        row(2).performClick()
        val tuition = Jobs.start<SchoolTuitionPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { tuition.binding.rvCost.models?.size == 1 }
        assertTrue(Jobs.listed(tuition.binding.rvCost).contains("学费: ￥800.00"))

        // With a split payment pending, the tuition pay lists its parts instead.
        backend.add("parts", JSONObject().put("title", "第一笔").put("url", "about:blank").put("state", "0").put("itemPay", false).put("itemCost", "￥500.00"))
        row(2).performClick()
        val parts = Jobs.start<SchoolTuitionPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { parts.binding.rvMixPay.models?.size == 1 }
        assertTrue(Jobs.listed(parts.binding.rvMixPay).containsAll(listOf("第一笔", "￥500.00")))
    }
}
