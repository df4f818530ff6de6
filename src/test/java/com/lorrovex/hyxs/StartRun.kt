/*
 * Drives a full app start as a single test. It fills the BackendStandIn collections, opens
 * LauncherActivity, accepts the agreement, fills and submits the login form, then starts
 * MainActivity and prints each screen's texts and the backend endpoints that were called. Each
 * next screen is started by hand from the intent the previous one recorded. Jobs.stop in finally
 * tears down activities and the server even when a step throws. Nothing is asserted; only a
 * missing view or a timeout fails it.
 */
package com.lorrovex.hyxs

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import com.lorrovex.hyxs.ui.activity.LauncherActivity
import com.lorrovex.hyxs.ui.activity.LoginActivity
import com.lorrovex.hyxs.ui.activity.MainActivity
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app: LauncherActivity under Robolectric with the backend stand-in, accepts the
 * agreement, logs in with the stand-in's account (13800000000 / pw1), reaches MainActivity and
 * prints what each screen shows. Run: mvn -q -o test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    @Test
    fun start() {
        val backend = Jobs.backend()
        // Binds each endpoint key to a named collection, which the add calls below fill.
        backend.list("api/User#14", "functions").list("api/AccountManager#15", "agreements")
            .one("api/Article#0", "news").flat("EnterpriseInfo.ashx", "school")
        // Three modules, each given a display title in place of the flag that module() uses as its
        // title.
        listOf("OFF_TZXX" to "通知信息", "OFF_WDKB" to "我的课表", "OFF_XSKQ" to "学生考勤").forEach { (flag, title) ->
            backend.add("functions", Jobs.module(flag).put("ModuleTitle", title))
        }
        backend.add("news", JSONObject().put("articles", JSONArray().put(JSONObject().put("title", "开学典礼"))))
        backend.add("school", JSONObject().put("banner", JSONArray().put(JSONObject().put("url", "banner-1"))))
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The CheckBox is found through the window roots because it may sit in a dialog; its
            // rootView's texts print the whole agreement window.
            println("== Agreement: " + Jobs.texts(Jobs.shown<CheckBox>(launcher, R.id.checkBox)!!.rootView).joinToString(" | "))
            Jobs.shown<CheckBox>(launcher, R.id.checkBox)!!.isChecked = true
            // The box is checked before subtitleView is clicked. The activity this starts is taken
            // below from the launcher's shadow.
            Jobs.shown<TextView>(launcher, R.id.subtitleView)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val login = Jobs.start<LoginActivity>(shadowOf(launcher).nextStartedActivity)
            // idleFor moves the main looper clock forward one second, running delayed posts that
            // fall due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("== Login screen: " + Jobs.texts(login.window.decorView).filter { it.isNotBlank() }.joinToString(" | "))
            with(login.binding) {
                // valueInput takes the account and nameInput the password, going by how they are
                // filled here. The password prints masked to its length, so pw1 shows as ***.
                valueInput.setText("13800000000"); nameInput.setText("pw1"); checkBox.isChecked = true
                println("== Login: account ${valueInput.text}, password ${"*".repeat(nameInput.text.length)}")
                label1.performClick()
            }
            // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
            // gets it.
            Jobs.idleUntil { shadowOf(login).peekNextStartedActivity() != null }

            val main = Jobs.start<MainActivity>(shadowOf(login).nextStartedActivity)
            // The seeded article title appearing means the news request has come back and been
            // bound to the screen.
            Jobs.idleUntil { Jobs.texts(main.window.decorView).contains("开学典礼") }
            // Texts that views show on their own (the content-view notice and Pull Up To Load
            // More) are filtered out of the print.
            println("== Main screen: " + Jobs.texts(main.window.decorView).filter { it.isNotBlank() && !it.startsWith("The content view") && it != "Pull Up To Load More" }.joinToString(" | "))
            // received is keyed by endpoint, so this prints each endpoint the app called.
            println("== Backend calls: " + backend.received.keys.sorted().joinToString(", "))
        } finally {
            Jobs.stop(backend)
        }
    }
}
