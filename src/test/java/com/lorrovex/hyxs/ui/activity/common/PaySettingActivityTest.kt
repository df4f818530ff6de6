/*
 * Covers payment settings against a local backend: the bank-card list and unbinding a card, the
 * real-name form's check for complete input, and the bind-card form's check on the card number.
 * Requests are looked up by path suffix. Endpoints are registered under both their bare and "api/"
 * paths, so a lookup finds whichever path the app used.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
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

/** Payment settings lead to the bank cards; a held card is listed and unbound, a card number failing its check digit is not bound; real name wants every field. */
@RunWith(RobolectricTestRunner::class)
class PaySettingActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Finds the first received path ending in the name and returns its requests, or an empty list
     * when none arrived, so a missing request fails as emptiness and never as a null.
     */
    private fun sent(name: String) = backend.received.entries.firstOrNull { it.key.endsWith(name) }?.value.orEmpty()

    @Test
    fun bankCardsAreListedAndALongPressUnbindsOne() {
        Jobs.signIn()
        // Added before the endpoints are registered, since both paths serve the same "cards"
        // records.
        backend.add("cards", JSONObject().put("CardKey", "card-1").put("CardNo", "6222020000000000001").put("CardBank", "Test Bank")
            .put("CardTelephone", "13800000000").put("CardFace", "").put("CardDate", ""))
        listOf("GetBindCard.ashx", "api/GetBindCard.ashx").forEach { backend.array(it, "cards") }
        listOf("UnBindCard.ashx", "api/UnBindCard.ashx").forEach { backend.store(it, "unbound") }
        val settings = Robolectric.buildActivity(PaySettingActivity::class.java).setup().get()
        val menu = settings.binding.list.adapter as MenuAdapter
        menu.onItemClick(menu, settings.binding.list, menu.data.indexOfFirst { it.title == "银行卡管理" })
        val cards = Jobs.start<BankCardManageActivity>(shadowOf(settings).nextStartedActivity)
        val list: RecyclerView = cards.binding.recyclerView
        // One card yields two adapter items, so the list holds one item besides the card. The long
        // press at position 1 targets the card itself.
        Jobs.idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("user-1", sent("GetBindCard.ashx").single().getString("userKey"))

        // Calls the activity's long-click handler directly with the card's position, then waits
        // for the confirm dialog.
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
        // Submits with the ID number and name filled but no photos, which the screen refuses
        // before sending.
        screen.binding.labelValue.performClick()
        assertEquals("请填写完整信息，并提交相应照片", Jobs.lastToast())
        assertTrue(sent("RealAuthentication.ashx").isEmpty())
    }

    @Test
    fun aCardNumberThatFailsItsCheckDigitIsNotBound() {
        Jobs.signIn()
        // A raw body with code 0 answers the real-name check, which the bind screen makes as it
        // starts.
        listOf("IsRealAuthentication.ashx", "api/IsRealAuthentication.ashx").forEach { backend.raw(it, JSONObject().put("code", 0).put("message", "").put("data", "ok")) }
        val screen = Robolectric.buildActivity(BindBankCardActivity::class.java).setup().get()
        Jobs.idleUntil { sent("IsRealAuthentication.ashx").isNotEmpty() }
        // The picker drops a click within 600 ms of its last one (a clock each test starts anew) as a double click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        screen.binding.textFeild.performClick()
        // A three-byte temporary file is enough to act as the chosen card photo; its contents are
        // never read as an image here.
        val photo = File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result listener is called by hand, as if the user had chosen this photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/jpeg")))
        screen.binding.field1.setText("6222020000000000002")
        screen.binding.field2.setText("Test Bank")
        screen.binding.field3.setText("13800000000")
        screen.binding.text.performClick()
        Jobs.idleUntil { Jobs.lastToast() == "请输入正确的银行卡号" }
        // The card number is refused before any bind request is sent.
        assertTrue(sent("BindBankCard.ashx").isEmpty())
    }
}
