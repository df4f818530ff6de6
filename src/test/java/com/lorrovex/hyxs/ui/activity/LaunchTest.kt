/*
 * Launches LauncherActivity with nobody logged in and no backend. The test ticks the agreement
 * checkbox, taps the accept text and checks that the next started activity is LoginActivity.
 */
package com.lorrovex.hyxs.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lorrovex.hyxs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The launcher shows the agreement, and once it is accepted opens login when nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun acceptingTheAgreementOpensLoginWhenNobodyIsLoggedIn() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Finds a view by id across every window the window manager holds, so views in dialogs
        // above the activity are found too. It idles the main looper first so a pending window is
        // attached. firstNotNullOf throws if no window has the id.
        fun <T : View> shown(id: Int): T {
            ShadowLooper.idleMainLooper()
            fun find(v: View): View? = if (v.id == id) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            @Suppress("UNCHECKED_CAST")
            return Shadow.extract<ShadowWindowManagerImpl>(launcher.windowManager).views.firstNotNullOf { find(it) } as T
        }

        shown<CheckBox>(R.id.checkBox).isChecked = true
        shown<TextView>(R.id.subtitleView).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(LoginActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }
}
