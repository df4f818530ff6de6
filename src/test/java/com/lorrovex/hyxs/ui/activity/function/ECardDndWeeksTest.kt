/*
 * Checks the static week formatter of the do-not-disturb screen. It also checks that the screen,
 * reached from the badge settings by its content row, offers an add action that starts the editor.
 * The settings screen is started with the badge function looked up by flag and a device passed as
 * extras.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.helper.FunctionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The do-not-disturb list labels each time range with its weekdays, Monday first; an index out of 0..6 reads "未知"; its title bar adds a period. */
@RunWith(RobolectricTestRunner::class)
class ECardDndWeeksTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun weekdaysAreSortedAndNamedAndUnknownIndexesMarked() {
        // Indices are sorted and 0 is Monday: 6, 4, 0 become 0, 4, 6, read as 星期一, 星期五, 星期日.
        assertEquals("星期一, 星期五, 星期日", ECardDndActivity.formatWeeks(listOf(6, 4, 0)))
        // The unknown name keeps the 星期 prefix.
        assertEquals("星期未知", ECardDndActivity.formatWeeks(listOf(7)))
    }

    @Test
    fun theTitleBarsAddOpensTheDndEditor() {
        Jobs.signIn("OFF_XPGL")
        val device = ECardDevice("80", null, "", "", "", "", "860000000000001", "c1", "校牌A", "0", "", "1", "")
        val settings = Jobs.start<ECardSettingActivity>(Intent(RuntimeEnvironment.getApplication(), ECardSettingActivity::class.java)
            .putExtra("ec_function", FunctionHelper.findFunctionByFlag("OFF_XPGL")).putExtra("extra_ecard_device", device))
        settings.binding.llContent.performClick()
        val dnd = Jobs.start<ECardDndActivity>(shadowOf(settings).nextStartedActivity)
        assertEquals("新增", Jobs.rightItem(dnd).text.toString())
        Jobs.rightItem(dnd).performClick()
        assertEquals(ECardDndAddActivity::class.java.name, shadowOf(dnd).nextStartedActivity.component?.className)
    }
}
