/*
 * Checks RoundCheckBottomGroup's choice limit with three boxes and a maximum of two: the third tap
 * is refused and reported to the max listener, checkedBottoms joins the checked texts with a space
 * in the order they were checked, and tapping a checked box unchecks it.
 */
package com.lorrovex.hyxs.widget

import android.widget.CheckBox
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundCheckBottomGroupTest {

    @Test
    fun checksUpToTheMaximumAndATapUnchecks() {
        val context = RuntimeEnvironment.getApplication()
        val group = RoundCheckBottomGroup(context).apply { maxChoose = 2 }
        val boxes = listOf("物理", "化学", "生物").map { text -> CheckBox(context).also { it.text = text; group.addView(it) } }
        var chosen = 0
        var full = 0
        group.setOnChooseListener { chosen++ }
        group.setOnChooseHasMaxListener { full++ }

        boxes[0].performClick(); boxes[1].performClick(); boxes[2].performClick()
        assertEquals("物理 化学", group.checkedBottoms)
        assertEquals(listOf(true, true, false), boxes.map { it.isChecked })
        // Two taps were accepted and one was refused at the limit, so the counts are 2 and 1.
        assertEquals(2 to 1, chosen to full)

        boxes[0].performClick()
        assertEquals("化学", group.checkedBottoms)
        assertEquals(1, group.checkedBottomGroup.size)
    }
}
