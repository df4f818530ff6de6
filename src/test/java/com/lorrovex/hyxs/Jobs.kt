/*
 * Shared helpers for the Robolectric screen tests. backend() registers a lifecycle callback that
 * records every created activity, starts a BackendStandIn and points HttpConfig.backendUrl at it.
 * signIn writes login state to LocalKvStore, openFunction and start launch activities, and
 * idleUntil, shown, listed, clickText and the rest drive and read views. The created list ties
 * backend() to stop(): tests call backend() first and stop() last so activities and the server are
 * torn down before the next test. View lookups go through the window manager's root views, so
 * dialogs and popups are searched as well as the content.
 */
package com.lorrovex.hyxs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.lorrovex.hyxs.api.HttpConfig
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.backend.BackendStandIn

/** What the screen tests share: the backend stand-in, a signed-in student, opening a module, waiting. */
object Jobs {

    /** A student as the login answer lists it; relStatus "1" lets every module open. */
    fun student(relKey: String = "rel-1", teaKey: String = "tea-1"): JSONObject = JSONObject()
        .put("relKey", relKey).put("userKey", "user-1").put("userName", "Parent").put("teaKey", teaKey)
        .put("teaEnterpriseKey", "school-1").put("teaName", "Kid").put("relStatus", "1").put("userType", 1)
        .put("enterpriseName", "School").put("enterpriseNO", "S1").put("hxPassword", "")

    /** The activities the running test created, so [stop] can end them. */
    private val created = mutableListOf<Activity>()

    /** Starts the stand-in with one account ("13800000000" / "pw1" holding [student]) and points the app at it. */
    fun backend(): BackendStandIn {
        // Every activity created after this call is recorded, including screens the app starts by
        // itself, so stop() can end them all.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // The login answer for this account wraps one student() in a list. backendUrl is set
        // before returning, so every app request made after this goes to the started server.
        return BackendStandIn().start()
            .addAccount("13800000000", "pw1", JSONObject().put("list", JSONArray().put(student())))
            .also { HttpConfig.backendUrl = it.url }
    }

    /**
     * Ends the test's activities (their scopes cancel the requests and event receivers still running, which would
     * otherwise answer into the next test of the class), then the stand-in.
     */
    fun stop(backend: BackendStandIn) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Activities that are already destroyed are skipped. Each lifecycle step runs in its own
        // runCatching, so a throwing onPause, onStop or onDestroy does not stop the other steps,
        // the other activities or the server close.
        created.filter { !it.isDestroyed }.forEach { activity ->
            runCatching { instrumentation.callActivityOnPause(activity) }
            runCatching { instrumentation.callActivityOnStop(activity) }
            runCatching { instrumentation.callActivityOnDestroy(activity) }
        }
        created.clear()
        // Reset before closing, so nothing later in the process keeps the closed server's URL.
        HttpConfig.backendUrl = null
        backend.close()
    }

    /** Stores what a login leaves behind: the user, the student, and the modules [flags] as open. */
    fun signIn(vararg flags: String) {
        val gson = Gson()
        // Same user and password as the account backend() registers.
        LocalKvStore.saveNowUser(User("13800000000", "pw1", ""))
        // The student is parsed with Gson from the same JSON that backend()'s login answer
        // carries.
        val student = gson.fromJson(student().toString(), Student::class.java)
        LocalKvStore.saveStudents(listOf(student))
        LocalKvStore.saveNowStudent(student)
        LocalKvStore.saveFunctions(flags.map { flag ->
            val module = JSONObject().put("Open", true).put("Tip", false).put("Unread", 0)
            // These are the same fields as in module(), built inline here. The flag becomes
            // ModuleFlag and ModuleTitle, and the keys become m-<flag> and f-<flag>; for example,
            // OFF_TZXX gives m-OFF_TZXX.
            listOf("CreateDate", "CreateUser", "DataTabID", "DefaultXXK", "isAdd", "isDel", "isEdit", "Message", "ModuleIcon",
                "ModuleMemo", "ModuleMobileIcon", "ModulePublic", "ModuleUrl", "ModuleWhere", "PhoneDisplay").forEach { module.put(it, "") }
            module.put("ModuleFlag", flag).put("ModuleTitle", flag).put("ModuleKey", "m-$flag").put("FunctionKey", "f-$flag")
            gson.fromJson(module.toString(), Function::class.java)
        })
    }

    /** Opens module [flag] as the home grid does (FunctionHelper.openFunction) and starts the screen it asks for. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> openFunction(flag: String): A {
        // A plain Activity is the host that FunctionHelper starts from; its shadow records the
        // started intent instead of launching it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FunctionHelper.openFunction(host, FunctionHelper.findFunctionByFlag(flag))
        // nextStartedActivity takes the intent off the shadow's queue; if it is null, the module
        // started no activity and the call errors.
        val intent = shadowOf(host).nextStartedActivity ?: error("module $flag started nothing")
        return start(intent)
    }

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    /** Runs the main looper until [done] holds (requests run on their own threads), or fails after [seconds]. */
    fun idleUntil(seconds: Int = 15, done: () -> Boolean) {
        // The deadline is wall-clock time: with the default of 15, the loop gives up 15000 ms
        // after the call.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Idling first runs the callbacks that request threads have already posted. done() is
            // checked after each idle, so a condition that already holds returns without any
            // sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // check throws IllegalStateException with this message once the deadline has passed.
            check(System.currentTimeMillis() < end) { "still waiting after $seconds s" }
            // idle() only runs work that is already queued, so a short sleep gives the background
            // request threads time to post more.
            Thread.sleep(20)
        }
    }

    /** A view with [id] in any window that [activity] shows: its content, a popup or a dialog. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> shown(activity: Activity, id: Int): T? {
        // Depth-first search that returns the first view with the id, in child order.
        fun find(v: View): View? = if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Root windows are tried in the window manager's order. The cast is unchecked, so a view
        // with the id but of another class fails only where the caller uses it as T.
        return Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.firstNotNullOfOrNull { find(it) } as T?
    }

    /** The texts of every TextView under [view]. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the last toast shown (ToastHelper shows a custom view). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: texts(toast.view).joinToString(" ")
    }

    /** The texts a list shows once laid out on a tall screen (so every row is bound). */
    fun listed(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        // measure(0, 0) passes UNSPECIFIED specs. The 20000-pixel-tall layout gives the list room
        // to bind every row, because a RecyclerView binds only the rows that fit.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        return texts(list)
    }

    /** A module as the backend lists it (open, no tip), with [flag] as its ModuleFlag and title. */
    fun module(flag: String): JSONObject {
        // The same fields as the modules signIn stores, returned as JSON for the backend's lists.
        // put returns the same object, so callers can override fields afterwards; StartRun
        // replaces ModuleTitle this way.
        val module = JSONObject().put("Open", true).put("Tip", false).put("Unread", 0)
        listOf("CreateDate", "CreateUser", "DataTabID", "DefaultXXK", "isAdd", "isDel", "isEdit", "Message", "ModuleIcon",
            "ModuleMemo", "ModuleMobileIcon", "ModulePublic", "ModuleUrl", "ModuleWhere", "PhoneDisplay").forEach { module.put(it, "") }
        return module.put("ModuleFlag", flag).put("ModuleTitle", flag).put("ModuleKey", "m-$flag").put("FunctionKey", "f-$flag")
    }

    /** Draws a short stroke on [view] (a signature pad) as a finger would. */
    fun sign(view: View) {
        // All three events share one down time, as one gesture must. x and y move together from 10
        // to 50, so the stroke is a diagonal.
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 30f, android.view.MotionEvent.ACTION_UP to 50f)
            .forEach { (action, x) -> view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, x, 0)) }
    }

    /** Clicks the text [text] in the topmost window of [activity] that shows it, through its nearest clickable parent (a list row). */
    fun clickText(activity: Activity, text: String) {
        // The text must match exactly. Windows are searched in reverse, so a dialog listed after
        // the content is tried first.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.reversed().firstNotNullOfOrNull { find(it) }
            ?: error("no \"$text\" shown")
        // Walks up the parents until one has a click listener, so tapping a row's label clicks the
        // row. Reaching a parent that is not a View ends in an error.
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: error("\"$text\" is not clickable")
        view.performClick()
    }

    /** The texts in [activity]'s windows once every list (RecyclerView, ListView, GridView) there is laid out at 1080x1920 (a list binds its rows, a pager its pages, only then). */
    fun listed(activity: Activity): List<String> {
        // Collects RecyclerViews and AbsListViews, which include ListView and GridView, anywhere
        // in the tree, including lists nested inside rows of other lists.
        fun lists(v: View): List<View> = listOfNotNull(v.takeIf { it is androidx.recyclerview.widget.RecyclerView || it is android.widget.AbsListView }) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val roots = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        // Three passes, because laying out a list can bind rows or pages that hold more lists.
        // Each idle() runs what binding posted, and the next pass lays out the lists found then.
        repeat(3) {
            roots.flatMap { lists(it) }.forEach { layout(it) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Texts are read from every root, not only from the lists.
        return roots.flatMap { texts(it) }
    }

    /** The right-hand item of [activity]'s title bar, checked to show a title or an icon. */
    fun rightItem(activity: Activity): TextView {
        // The TitleBar is looked up under the id R.id.iv_loading_progress as it stands; a null
        // result means the activity has no view with that id.
        val right = activity.findViewById<com.hjq.bar.TitleBar>(R.id.iv_loading_progress)?.rightView
            ?: error("${activity.javaClass.simpleName} shows no title bar")
        // An item with neither text nor any compound drawable counts as absent.
        check(right.text.isNotEmpty() || right.compoundDrawables.any { it != null }) { "the title bar shows no right-hand item" }
        return right
    }

    /** Lays [view] out on a 1080x1920 screen, so a list binds its rows and a pager its pages. */
    fun layout(view: View) {
        // EXACTLY specs force 1080x1920 whatever size the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
