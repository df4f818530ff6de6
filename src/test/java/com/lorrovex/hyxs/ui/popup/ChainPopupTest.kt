/*
 * Checks that the launch agreement and the call-limit popup hand back only what their rules allow.
 * BasePopup views are looked up through the shadow window manager by shown, and the agreement flag
 * is read through LocalKvStore after each click. The agreement is stored only when confirmed with
 * its box checked, and a stored flag skips the popup. Cancelling finishes the activity and leaves
 * the flag unset. The call-limit popup refuses a blank value and returns a typed one as an Int.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.LocalKvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The launch agreement and the form popups of the main shell hand back only what their rules let through. */
@RunWith(RobolectricTestRunner::class)
class ChainPopupTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A getter, so every read fetches the stored flag again and sees the effect of the last click.
     */
    private val signed get() = LocalKvStore.instance.getStorageFlag("app_local_user_agreement_sign")

    /** A view of the popup that the window manager shows now (BasePopup's decor hides it from findViewById). */
    private fun <T : View> shown(id: Int): T {
        // Idles first so a popup queued for display is attached to the window manager before the
        // search.
        ShadowLooper.idleMainLooper()
        // Depth-first search for the id through each root view the window manager holds;
        // firstNotNullOf throws when no root contains it.
        fun find(v: View): View? = if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        @Suppress("UNCHECKED_CAST")
        return Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.firstNotNullOf { find(it) } as T
    }

    @Test
    fun agreementIsStoredOnlyWhenConfirmedWithTheBoxChecked() {
        var started = 0
        UserAgreementPopup.showIfNotAgreed(activity) { started++ }
        shown<TextView>(R.id.subtitleView).performClick()
        assertEquals("confirm without the box is refused", 0, started)
        assertFalse(signed)

        shown<CheckBox>(R.id.checkBox).isChecked = true
        shown<TextView>(R.id.subtitleView).performClick()
        assertEquals(1, started)
        assertTrue(signed)

        // Once the flag is stored, the callback runs at once and no popup is shown.
        UserAgreementPopup.showIfNotAgreed(activity) { started++ }
        assertEquals("signed: goes straight on", 2, started)
    }

    @Test
    fun cancellingLeavesTheAgreementUnsignedAndAsksAgain() {
        var started = 0
        UserAgreementPopup.showIfNotAgreed(activity) { started++ }
        shown<TextView>(R.id.titleView).performClick()
        // Tapping the title view cancels: the activity finishes and the flag stays unset.
        assertTrue(activity.isFinishing)
        assertFalse(signed)

        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The flag is kept apart from any activity, so a new one is asked again and nothing starts
        // until the user agrees.
        UserAgreementPopup.showIfNotAgreed(next) { started++ }
        assertEquals(0, started)
    }

    @Test
    fun callLimitRefusesABlankLimitAndHandsBackTheNumber() {
        val limits = mutableListOf<Int>()
        val popup = CallLimitPopup(activity)
        // The current limit 5 is prefilled in the input.
        popup.show(5, activity.window.decorView) { limits += it }
        ShadowLooper.idleMainLooper()
        val input = popup.findViewById<EditText>(R.id.etInput)
        assertEquals("5", input.text.toString())

        // A single space counts as blank: confirming hands nothing back.
        input.setText(" ")
        popup.findViewById<TextView>(R.id.btnConfirm).performClick()
        assertTrue(limits.isEmpty())

        input.setText("30")
        popup.findViewById<TextView>(R.id.btnConfirm).performClick()
        ShadowLooper.idleMainLooper()
        // The text "30" comes back as the Int 30, and the popup closes.
        assertEquals(listOf(30), limits)
        assertFalse(popup.isShowing)
    }
}
