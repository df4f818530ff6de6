/*
 * Drives MenuAdapter's click handling on a laid-out list and watches two outlets: the activity's
 * shadow for screens started by a row, and menuListener for rows carrying a flag. The profile
 * menu's first row opens UserActivity and its second reports its flag. A hand-built list shows
 * that separator, disabled and flag-zero rows neither start a screen nor reach the listener, while
 * a screen row passes its Bundle on.
 */
package com.lorrovex.hyxs.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.ui.activity.common.SettingActivity
import com.lorrovex.hyxs.ui.activity.common.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings-style menus: rows open their screen or hand their flag on; separators and disabled rows do nothing. */
@RunWith(RobolectricTestRunner::class)
class MenuAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Wraps the adapter in a list that has been measured and laid out, so onItemClick has a view
     * to act on and started screens are recorded on the activity's shadow.
     */
    private fun attach(adapter: MenuAdapter): RecyclerView = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    @Test
    fun profileMenuOpensTheUserScreenAndHandsTheSwitchStudentFlagOn() {
        val adapter = MenuAdapter()
        val list = attach(adapter)
        adapter.loadProfileMenu()
        val flags = mutableListOf<Int>()
        adapter.menuListener = object : MenuAdapter.OnMenuClickListener {
            override fun onMenuClick(bean: ListMenuBean, position: Int) { flags += bean.flag }
        }

        // Row 0 starts UserActivity; row 1 carries a flag, so it goes to menuListener instead of
        // starting anything.
        adapter.onItemClick(adapter, list, 0)
        assertEquals(UserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        adapter.onItemClick(adapter, list, 1)
        assertEquals(listOf(1322), flags)
    }

    @Test
    fun separatorsDisabledRowsAndFlagZeroIgnoreTapsAndExtrasTravel() {
        val adapter = MenuAdapter()
        val list = attach(adapter)
        val extras = Bundle().apply { putString("ec_function", "OFF_XFJL") }
        // The first three rows are the separator, disabled and flag-zero kinds the test name
        // lists; only the fourth names a screen.
        adapter.setNewInstance(mutableListOf(
            ListMenuBean(), ListMenuBean("账号", "123"), ListMenuBean("空", 0),
            ListMenuBean("设置", SettingActivity::class.java, extras)))
        adapter.menuListener = object : MenuAdapter.OnMenuClickListener {
            // Throws, so any of the first three rows reaching the flag listener fails the test.
            override fun onMenuClick(bean: ListMenuBean, position: Int) = throw AssertionError("no flag row here")
        }

        (0..2).forEach { adapter.onItemClick(adapter, list, it) }
        // None of the first three taps started a screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        adapter.onItemClick(adapter, list, 3)
        // The Bundle given to the row arrives as extras on the started intent.
        assertEquals("OFF_XFJL", shadowOf(activity).nextStartedActivity.getStringExtra("ec_function"))
    }
}
