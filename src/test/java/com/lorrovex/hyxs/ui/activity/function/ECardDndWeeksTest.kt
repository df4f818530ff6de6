package com.lorrovex.hyxs.ui.activity.function

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The do-not-disturb list labels each time range with its weekdays, Monday first; an index out of 0..6 reads "未知". */
@RunWith(RobolectricTestRunner::class)
class ECardDndWeeksTest {
    @Test
    fun weekdaysAreSortedAndNamedAndUnknownIndexesMarked() {
        assertEquals("星期一, 星期五, 星期日", ECardDndActivity.formatWeeks(listOf(6, 4, 0)))
        assertEquals("星期未知", ECardDndActivity.formatWeeks(listOf(7)))
    }
}
