/*
 * Exercises the settings, share and user-info screens, with a local backend where a request is
 * sent. Settings rows are tapped by calling the menu adapter's click handler with the index of the
 * row that has the given title, and each started intent is consumed before the next tap. Logout is
 * judged by the store it leaves empty, and the nickname change both by its request and by the menu
 * row and stored student.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.ClipboardManager
import android.view.View
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The nickname row of user info changes the name; the settings rows open the document they name and About; share copies its text. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun documentRowsOpenThePageTheyName() {
        Jobs.signIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val menu = settings.binding.list.adapter as MenuAdapter
        // indexOfFirst gives -1 when no row has the title, and that -1 is what the click handler
        // is then called with.
        fun tap(title: String) = menu.onItemClick(menu, settings.binding.list, menu.data.indexOfFirst { it.title == title })

        tap("应用服务协议")
        // nextStartedActivity consumes each intent, so every check reads the start made by the tap
        // just before it.
        assertTrue(shadowOf(settings).nextStartedActivity.getStringExtra("ec_data")!!.contains("应用服务协议"))
        tap("隐私政策")
        assertTrue(shadowOf(settings).nextStartedActivity.getStringExtra("ec_data")!!.contains("隐私政策"))
        // The title "当前版本  " keeps its two trailing spaces; without them single() finds no row.
        assertEquals("3.15.2.159", menu.data.single { it.title == "当前版本  " }.content)
        tap("关于示例学苑")
        val about = Jobs.start<AboutActivity>(shadowOf(settings).nextStartedActivity)
        // About shows the current year, read from the clock when the test runs.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), about.binding.secondText.text.toString())
    }

    @Test
    fun shareCopiesTheDownloadText() {
        Jobs.signIn()
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        share.binding.labelView.performClick()
        // labelView opens the share panel, and id_copy inside it copies the text.
        Jobs.shown<View>(share, R.id.id_copy)!!.performClick()
        assertEquals("分享数据已复制", Jobs.lastToast())
        val clip = share.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Only the download link is checked, so the rest of the share text can change freely.
        assertTrue(clip.contains("http://download.example"))
    }

    @Test
    fun logoutAfterConfirmClearsTheStore() {
        Jobs.signIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val menu = settings.binding.list.adapter as MenuAdapter
        menu.onItemClick(menu, settings.binding.list, menu.data.indexOfFirst { it.title == "退出登录" })
        Jobs.idleUntil { Jobs.shown<View>(settings, R.id.confirm) != null }
        Jobs.shown<View>(settings, R.id.confirm)!!.performClick()
        // Gives the dialog's dismissal and the logout work 300 ms of main-looper time before
        // polling the store.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // The login screen opens through blankj's ActivityUtils, whose activity list outlives a test
        // under Robolectric, so the test checks what logout leaves: an empty store.
        Jobs.idleUntil { LocalKvStore.isLogout() }
    }

    @Test
    fun userInfoChangesTheNicknameAndRefusesAnEmptyOne() {
        Jobs.signIn()
        listOf("ModifyNick.ashx", "api/ModifyNick.ashx").forEach { backend.store(it, "nicks") }
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val menu = user.binding.list.adapter as MenuAdapter
        // The row index is kept so the same row's content can be checked after the change.
        val row = menu.data.indexOfFirst { it.title == "昵称" }
        menu.onItemClick(menu, user.binding.list, row)
        Jobs.idleUntil { Jobs.shown<View>(user, R.id.tv_confirm) != null }
        // Confirming with an empty box toasts and sends nothing; the record count checked later
        // stays one.
        Jobs.shown<View>(user, R.id.tv_confirm)!!.performClick()
        assertEquals("请输入内容", Jobs.lastToast())
        Jobs.shown<android.widget.EditText>(user, R.id.et_content)!!.setText("Dad")
        Jobs.shown<View>(user, R.id.tv_confirm)!!.performClick()
        Jobs.idleUntil { menu.data[row].content == "Dad" }
        // single() proves the empty confirm sent no request; only "Dad" was posted, with the
        // signed-in relkey.
        assertEquals("rel-1" to "Dad", backend.records("nicks").single().let { it.getString("relkey") to it.getString("username") })
        // The new nickname is also written to the stored current student.
        assertEquals("Dad", LocalKvStore.getNowStudent().userName)
    }
}
