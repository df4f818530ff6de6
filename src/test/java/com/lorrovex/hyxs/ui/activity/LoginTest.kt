/*
 * Drives LoginActivity against the fake backend. The login helper fills the two input fields,
 * ticks the agreement and taps the login label. Each test then waits for a started activity, a
 * toast or a dialog. The requests the backend received show what the screen sent, and LocalKvStore
 * shows what it kept.
 */
package com.lorrovex.hyxs.ui.activity

import android.os.Looper
import android.widget.TextView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login checks the account the backend holds; the main screen opens only for a match. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    private fun login(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The screen clears the store 500 ms after it opens; a person types after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        with(login.binding) {
            valueInput.setText(user); nameInput.setText(password); checkBox.isChecked = true
            label1.performClick()
        }
        return login
    }

    @Test
    fun aHeldAccountOpensMainAndItsStudentIsStored() {
        val login = login("13800000000", "pw1")
        // The start of the main screen follows the backend's answer, so the test peeks without
        // consuming; the next line then takes the intent.
        Jobs.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        // Exactly one login request, carrying the password as typed.
        assertEquals("pw1", backend.received.getValue("api/User/UserCoreLogin").single().getString("password"))
        assertEquals("rel-1", com.lorrovex.hyxs.helper.LocalKvStore.getNowStudent().relKey)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnEmptyFieldSendsNothing() {
        val login = login("13800000000", "wrong")
        Jobs.idleUntil { Jobs.lastToast() != null }
        assertEquals("账号或密码错误", Jobs.lastToast())
        assertNull(shadowOf(login).peekNextStartedActivity())

        // An empty password is caught on the screen. The count below stays at the single request
        // from the wrong-password attempt, because both logins in this test share the backend's
        // record.
        login("13800000000", "")
        Jobs.idleUntil { Jobs.lastToast() == "请输入密码" }
        assertEquals(1, backend.received.getValue("api/User/UserCoreLogin").size)
    }

    /** The login screen asks for a newer version with the app's version code, as the update screen does, and offers what comes back. */
    @Test
    fun theVersionCheckSendsTheVersionCode() {
        // The version endpoint is registered before the screen starts, so its start-up check gets
        // the seeded answer. The dialog title joins a fixed prefix with PublicVersion.
        backend.flat("GetMobileVersion.ashx", "version")
        backend.add("version", JSONObject().put("type", "0").put("message", "").put("PublicVersion", "9.9.9").put("DownloadURL", "u").put("UpdateInfo", "新功能"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.shown<TextView>(login, R.id.title_view) != null }
        assertEquals("发现新版本：9.9.9", Jobs.shown<TextView>(login, R.id.title_view)!!.text.toString())
        assertEquals("159", backend.received.getValue("GetMobileVersion.ashx").single().getString("version"))
    }
}
