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
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.PayBean
import com.lorrovex.hyxs.ui.activity.common.BankOrderActivity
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
import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLooper

/** Online payment lists what can be paid; a tuition by card sends the card picked on its bank row; a bank order is paid through its 支付 and order photos open; a card top-up takes the school's pay way, is refused without the scene photo, sends it with the photo and closes when the pay page comes back unpaid; the tuition pay lists its plan's costs, or the parts of a pending split payment; the card pay confirm closes its loading popup after the send-code tap. */
@RunWith(RobolectricTestRunner::class)
class OnlinePaymentTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /** A pay way of the school as GetPayWay.ashx lists it, paid through the stand-in's "api/Pay". */
    private fun way(type: String, name: String) = JSONObject().put("PayType", type).put("PayTypeName", name).put("PayAction", "3")
        .put("PayApi", backend.url + "api/Pay").put("PayIsFee", "0").put("PayFee", "0").put("PayFeeName", "").put("PayIsRate", "0").put("PayRate", "0").put("PayRateName", "")

    /** A normal tuition plan with one cost, 学费 ￥800 for a boarder. */
    private fun plan(): JSONObject {
        val entry = JSONObject().put("Id", "e1").put("Title", "学费").put("Price", 800.0).put("IsLive", "1").put("IsSchool", "1").put("IsSelect", "0")
            .put("Commission", JSONArray())
        listOf("CreateTime", "CreateUser", "CreateUserName", "DemId", "DemName", "LiveName", "IsSchoolName", "IsSelectName", "SchemeKey", "MerchantId").forEach { entry.put(it, "") }
        return JSONObject().put("Id", "plan-1").put("PayType", "0").put("Title", "秋季学费").put("BeginTime", "2026-09-01")
            .put("EndTime", "2026-12-31").put("CreateTime", "").put("CreateUserName", "").put("EntryStr", "").put("IsEnabled", "1").put("ReductionKey", "").put("Remark", "")
            .put("Entry", JSONArray().put(entry)).put("Reduction", JSONArray()).put("Supplementary", JSONArray()).put("Special", JSONArray())
    }

    /** The picker drops a click within 600 ms of its last one (a clock each test starts anew) as a double click: clicks [view] past that. */
    private fun pickerClick(view: View) {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        view.performClick()
    }

    /** Hands the picker's result back as a taken photo (the camera is not run). */
    private fun takePhoto(screen: android.app.Activity, shutter: View) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        pickerClick(shutter)
        shadowOf(screen).nextStartedActivityForResult // the camera
        val photo = File.createTempFile("scene", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
    }

    @Test
    fun aCardTopUpUsesTheSchoolsPayWayAndNeedsThePhoto() {
        backend.array("GetPayWay.ashx", "ways").add("ways", way("1", "微信"))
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
        takePhoto(pay, pay.binding.vScenePhoto)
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
        backend.list("api/FreeManager#30", "plans").add("plans", plan())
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

    @Test
    fun aPartOfAPendingSplitTuitionPaidReloadsThePartsInsteadOfClosing() {
        backend.array("GetPayWay.ashx", "ways").add("ways", way("1", "微信"))
        backend.list("api/FreeManager#30", "plans").add("plans", plan()).list("api/FreeManager#42", "parts")
        listOf("第一笔" to "￥500.00", "第二笔" to "￥300.00").forEach { (title, cost) ->
            backend.add("parts", JSONObject().put("title", title).put("url", "about:blank").put("state", "0").put("itemPay", false).put("itemCost", cost))
        }
        Jobs.signIn("OFF_ZXJF")
        val screen = Jobs.openFunction<OnlinePaymentActivity>("OFF_ZXJF")
        screen.binding.list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val parts = Jobs.start<SchoolTuitionPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { parts.binding.rvMixPay.models?.size == 2 }
        Jobs.layout(parts.binding.rvMixPay)
        parts.binding.rvMixPay.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = shadowOf(parts).nextStartedActivityForResult
        assertEquals(1620, web.requestCode)

        // The pay page comes back: the screen stays and asks for the parts again.
        val asked = backend.received.getValue("api/FreeManager#42").size
        shadowOf(parts).receiveResult(web.intent, Activity.RESULT_OK, android.content.Intent().putExtra("isToPay", true))
        assertTrue(!parts.isFinishing)
        Jobs.idleUntil { backend.received.getValue("api/FreeManager#42").size > asked }
    }

    @Test
    fun aTuitionPaidByCardSendsTheCardPickedOnItsBankRow() {
        backend.array("GetPayWay.ashx", "ways").add("ways", way("3", "银行卡"))
        listOf("GetBindCard.ashx", "api/GetBindCard.ashx").forEach { backend.array(it, "cards") }
        backend.add("cards", JSONObject().put("CardKey", "card-1").put("CardNo", "6222020200001234567").put("CardBank", "工商银行")
            .put("CardTelephone", "").put("CardFace", "").put("CardDate", "").put("CardUserKey", "user-1"))
        backend.list("api/FreeManager#30", "plans").add("plans", plan()).list("api/FreeManager#42", "parts")
        backend.raw("api/FreeManager#5", JSONObject().put("code", 0).put("message", "去支付").put("data", JSONObject().put("list", JSONArray()
            .put(JSONObject().put("title", "学费").put("url", "about:blank").put("state", "0").put("itemPay", false).put("itemCost", "￥800.00")))))
        Jobs.signIn("OFF_ZXJF")
        val screen = Jobs.openFunction<OnlinePaymentActivity>("OFF_ZXJF")
        screen.binding.list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tuition = Jobs.start<SchoolTuitionPayActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { tuition.binding.rvCost.models?.size == 1 && tuition.binding.vPayWayBankCard.visibility == View.VISIBLE }
        tuition.binding.tvSubmit.performClick()
        assertEquals("请选择银行卡", Jobs.lastToast())

        // The bank row opens the card picker; the picked card shows on the row and goes with the order.
        tuition.binding.vPayWayBankCard.performClick()
        Jobs.idleUntil { Jobs.shown<RecyclerView>(tuition, R.id.id_list)?.let { (it.adapter?.itemCount ?: 0) > 1 } == true }
        Jobs.shown<RecyclerView>(tuition, R.id.id_list)!!.let { Jobs.layout(it); it.getChildAt(0).performClick() }
        assertEquals(" 工商银行 (尾号: 34567)", tuition.binding.tvBankCard.text.toString())
        takePhoto(tuition, tuition.binding.vNowImage)
        tuition.binding.tvSubmit.performClick()
        Jobs.shown<View>(tuition, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.received["api/FreeManager#5"] != null }
        assertEquals(listOf("3", "card-1", "800.0"), backend.received.getValue("api/FreeManager#5").single().let { o -> listOf("Type", "CardKey", "OrderTotal").map { o.getString(it) } })
    }

    @Test
    fun aBankOrderIsPaidThroughItsPayButtonAndOrderPhotosOpen() {
        backend.array("GetPayWay.ashx", "ways").add("ways", way("1", "微信"))
        val order = JSONObject().put("OrderNo", "o-1").put("OrderAmount", "50").put("OrderPayState", "1").put("OrderPayStateText", "待支付")
            .put("StudentKey", "tea-1").put("StudentName", "Kid").put("OrderImage", backend.url + "files/o-1.jpg")
        listOf("CardKey", "EntKey", "FeeMoney", "FeeMoneyText", "Key", "OrderBankCard", "OrderSyncState", "OrderSyncStateText", "OrderTime", "StudentImage").forEach { order.put(it, "") }
        backend.array("GetRemoteChargeOrder.ashx", "orders").add("orders", order)
        backend.raw("api/Pay", JSONObject().put("code", 0).put("message", "下单成功").put("data", JSONObject().put("orderNo", "o-1").put("url", "about:blank")))
        Jobs.signIn("OFF_ZXJF")
        val screen = Jobs.openFunction<OnlinePaymentActivity>("OFF_ZXJF")
        screen.findViewById<com.hjq.bar.TitleBar>(R.id.iv_loading_progress)!!.rightView.performClick()
        val orders = Jobs.start<BankOrderActivity>(shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "订单号: o-1" in Jobs.listed(orders.binding.list) }
        val row = orders.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
        pickerClick(row.findViewById(R.id.orderLogoImageView))
        assertTrue(shadowOf(orders).nextStartedActivity.component!!.className.contains("PictureSelector"))

        // 支付: the school's one pay way is taken, the order is sent, and the pre-pay answer opens its confirm screen.
        row.findViewById<View>(R.id.payView).performClick()
        Jobs.idleUntil { shadowOf(orders).peekNextStartedActivity() != null }
        val confirm = shadowOf(orders).nextStartedActivity
        assertEquals(FunSchoolCardPayActivity::class.java.name, confirm.component!!.className)
        assertEquals("o-1", confirm.getParcelableExtra<PayBean.PrePayResponse>("ec_data")!!.orderNo)
        assertEquals(listOf("o-1", "50", "tea-1"), backend.received.getValue("api/Pay").single().let { o -> listOf("OrderNo", "OrderAmount", "Student").map { o.getString(it) } })

        // A water-card order's photo opens too.
        listOf("WaterCard/SelectOrderList", "api/WaterCard/SelectOrderList").forEach { backend.list(it, "water") }
        backend.add("water", JSONObject().put("orderNo", "w-1").put("orderAmount", "20").put("orderPayState", "2").put("orderPayStateText", "已支付")
            .put("orderImage", backend.url + "files/w-1.jpg").put("studentName", "Kid").put("createTime", "2026-11-01"))
        screen.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val water = Jobs.start<SchoolWaterCardPayActivity>(shadowOf(screen).nextStartedActivity)
        water.binding.titleView.performClick()
        val waterOrders = Jobs.start<SchoolWaterCardOrderActivity>(shadowOf(water).nextStartedActivity)
        Jobs.idleUntil { "订单号: w-1" in Jobs.listed(waterOrders.binding.list) }
        pickerClick(waterOrders.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.source_code))
        assertTrue(shadowOf(waterOrders).nextStartedActivity.component!!.className.contains("PictureSelector"))
    }

    @Test
    fun theCardPayConfirmClosesItsLoadingPopupAfterTheSendCodeTap() {
        Jobs.signIn()
        val confirm = Jobs.start<FunSchoolCardPayActivity>(Intent(RuntimeEnvironment.getApplication(), FunSchoolCardPayActivity::class.java)
            .putExtra("ec_data", PayBean.PrePayResponse(orderNo = "o-1")))
        confirm.findViewById<EditText>(R.id.v_input_captcha).setText("ab12")
        confirm.findViewById<EditText>(R.id.v_input_phone).setText("1234")
        confirm.findViewById<View>(R.id.btn_send_code).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("当前暂不支持此方法充值！", Jobs.lastToast())
        assertNull(Jobs.shown<View>(confirm, R.id.tv_loading_text))
    }
}
