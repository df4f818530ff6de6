package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 9: payment settings lead to the bank cards; a held card is listed and unbound; real name wants every field. */
@RunWith(RobolectricTestRunner::class)
class PaySettingActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    private fun sent(name: String) = backend.received.entries.firstOrNull { it.key.endsWith(name) }?.value.orEmpty()

    @Test
    fun bankCardsAreListedAndALongPressUnbindsOne() {
        Jobs.signIn()
        backend.add("cards", JSONObject().put("CardKey", "card-1").put("CardNo", "6222020000000000001").put("CardBank", "Test Bank")
            .put("CardTelephone", "13800000000").put("CardFace", "").put("CardDate", ""))
        listOf("GetBindCard.ashx", "api/GetBindCard.ashx").forEach { backend.array(it, "cards") }
        listOf("UnBindCard.ashx", "api/UnBindCard.ashx").forEach { backend.store(it, "unbound") }
        val settings = Robolectric.buildActivity(PaySettingActivity::class.java).setup().get()
        val menu = settings.binding.list.adapter as MenuAdapter
        menu.onItemClick(menu, settings.binding.list, menu.data.indexOfFirst { it.title == "银行卡管理" })
        val cards = Jobs.start<BankCardManageActivity>(shadowOf(settings).nextStartedActivity)
        val list: RecyclerView = cards.binding.recyclerView
        Jobs.idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("user-1", sent("GetBindCard.ashx").single().getString("userKey"))

        cards.onItemLongClick(list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>, list, 1)
        Jobs.idleUntil { Jobs.shown<View>(cards, R.id.confirm) != null }
        Jobs.shown<View>(cards, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.records("unbound").isNotEmpty() }
        assertEquals("card-1", backend.records("unbound").single().getString("cardKey"))
    }

    @Test
    fun realNameRefusesAFormWithoutNameOrPhotos() {
        Jobs.signIn()
        val screen = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        screen.binding.priceEdit.setText("Parent")
        screen.binding.contentEdit.setText("110101199001011234")
        screen.binding.labelValue.performClick()
        assertEquals("请填写完整信息，并提交相应照片", Jobs.lastToast())
        assertTrue(sent("RealAuthentication.ashx").isEmpty())
    }
}
