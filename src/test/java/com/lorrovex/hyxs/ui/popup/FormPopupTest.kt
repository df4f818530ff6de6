/*
 * Checks the validation of four popups, each shown on a plain activity. A value reaches the
 * confirm callback only when the popup's check passes, and only then does the popup close. Each
 * test shows a popup, idles the main looper so its views exist, fills fields, clicks the confirm
 * view, and then checks both the received values and isShowing.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Form popups hand back what was typed only when it passes the popup's own check. */
@RunWith(RobolectricTestRunner::class)
class FormPopupTest {
    /**
     * A fresh activity is built for each test instance, and every popup in that test is attached
     * to it.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun requiredInputRefusesBlankTextAndHandsBackTheTrimmedText() {
        val received = mutableListOf<String>()
        val popup = InputPopup(activity).setRequired(true).setOnConfirmListener { received += it }.showInput()
        ShadowLooper.idleMainLooper()
        val input = popup.findViewById<EditText>(R.id.et_content)
        val confirm = popup.findViewById<TextView>(R.id.tv_confirm)

        // Text made only of spaces counts as blank, so nothing is handed back and the popup stays
        // open.
        input.setText("   ")
        confirm.performClick()
        assertTrue(received.isEmpty())
        assertTrue(popup.isShowing)

        input.setText("  新昵称 ")
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        // The leading and trailing spaces are trimmed before the text is handed back.
        assertEquals(listOf("新昵称"), received)
        assertFalse(popup.isShowing)
    }

    @Test
    fun contactPopupRefusesAMissingNameOrABadPhoneNumber() {
        val received = mutableListOf<Pair<String, String>>()
        val popup = ContactEditPopup(activity)
        popup.showWithData("新增联系人") { name, phone -> received += name to phone }
        ShadowLooper.idleMainLooper()
        val name = popup.findViewById<EditText>(R.id.et_content)
        val phone = popup.findViewById<EditText>(R.id.field3)
        val submit = popup.findViewById<TextView>(R.id.stockView)

        // With the name still missing, a valid number is refused. After that, a name with the
        // five-digit number "12345" is refused too.
        phone.setText("13800138000")
        submit.performClick()
        name.setText("妈妈")
        phone.setText("12345")
        submit.performClick()
        assertTrue(received.isEmpty())
        assertTrue(popup.isShowing)

        // The surrounding spaces are trimmed off the number before it is checked and handed back.
        phone.setText(" 13800138000 ")
        submit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("妈妈" to "13800138000"), received)
        assertFalse(popup.isShowing)
    }

    @Test
    fun tagPopupAddsOnlyNonBlankTagsAndHandsBackTheList() {
        var result: String? = null
        val popup = TagInputPopup(activity)
        // The existing tags come in as a comma-separated string and go back out in the same form.
        popup.showWithTags("数学,语文") { result = it }
        ShadowLooper.idleMainLooper()
        val input = popup.findViewById<EditText>(R.id.search_input)
        val add = popup.findViewById<TextView>(R.id.headerView)

        input.setText("  ")
        // A blank tag is not added. The padded " 英语 " is added trimmed, so the joined result ends
        // with ",英语".
        add.performClick()
        input.setText(" 英语 ")
        add.performClick()
        popup.findViewById<TextView>(R.id.subtitleView).performClick()
        assertEquals("数学,语文,英语", result)
    }

    @Test
    fun signaturePopupsStayOpenWhenSubmittedWithAnEmptyPad() {
        val received = mutableListOf<File>()
        // Both signature popups are open at the same time, and each of their submits is checked
        // against an untouched pad.
        val oa = OaSignaturePopup(activity).show { received += it }
        val form = SignaturePopup(activity).show { received += it }
        ShadowLooper.idleMainLooper()
        oa.findViewById<TextView>(R.id.tv_submit).performClick()
        form.findViewById<TextView>(R.id.tv_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(received.isEmpty())
        assertTrue(oa.isShowing)
        assertTrue(form.isShowing)
    }
}
