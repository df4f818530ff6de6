/*
 * Starts MainActivity the way login does, with a signed-in student and a seeded backend, and
 * drives the shell. It covers the home tab's grid, news and banner, and tab switching through the
 * bottom bar. It also covers the start-up popups for a new version, a limited tab and a weak
 * password. The rest checks the screens opened by home tiles, the mine menu, news, the student
 * picker and search. Tests seed extra endpoints before calling startMain, so the answers are there
 * when the screens first load. Every test waits on backend requests or view texts before
 * asserting, since loads finish after setup returns.
 */
package com.lorrovex.hyxs.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.fragment.homepage.HomeFragment
import com.lorrovex.hyxs.ui.fragment.homepage.HomepageFragment2
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After sign-in the main shell opens on the home tab with what the backend holds; the tabs switch. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /** Seeds the home tab's answers and starts MainActivity as login does. */
    private fun startMain(): MainActivity {
        // Registers four endpoints, each bound to a named record that the add calls below fill.
        backend.list("api/User#14", "functions").list("api/AccountManager#15", "agreements")
            .one("api/Article#0", "news").flat("EnterpriseInfo.ashx", "school")
        // Three modules: two with OFF_ flags, and one LINK module whose ModuleUrl "page" later
        // becomes the web page address.
        listOf("OFF_TZXX" to "通知信息", "OFF_WDKB" to "我的课表", "LINK" to "校园网").forEach { (flag, title) ->
            backend.add("functions", Jobs.module(flag).put("ModuleTitle", title).put("ModuleUrl", "page"))
        }
        backend.add("news", JSONObject().put("articles", JSONArray().put(JSONObject().put("title", "开学典礼"))))
        backend.add("school", JSONObject().put("banner", JSONArray().put(JSONObject().put("url", "b1")).put(JSONObject().put("url", "b2"))))
        // Signing in after seeding, then starting with extra_from_login set, matches how login
        // opens the shell.
        Jobs.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_from_login", true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.pager(): ViewPager = findViewById<ViewPager>(R.id.viewPager3)!!

    @Test
    fun homeShowsTheBackendsFunctionsNewsAndBannerAndTheTabsSwitch() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val grid = home.requireView().findViewById<RecyclerView>(R.id.rv)!!
        // The three seeded modules plus the trailing 更多 tile give four items. The filter drops
        // one-character texts so that only the tile titles are compared.
        Jobs.idleUntil { grid.adapter?.itemCount == 4 }
        assertEquals(listOf("通知信息", "我的课表", "校园网", "更多"), Jobs.texts(grid).filter { it.length > 1 })
        Jobs.idleUntil { Jobs.texts(home.requireView().findViewById(R.id.rv2)).contains("开学典礼") }
        val banner = home.requireView().findViewById<ViewGroup>(R.id.xBanner)!!.getChildAt(0) as ViewPager
        // The banner's ViewPager is the first child of xBanner. Two seeded urls give an adapter
        // count of 2.
        assertEquals(2, banner.adapter!!.count)
        // The header shows the current student's name as stored by Jobs.signIn.
        assertEquals("Kid", home.requireView().findViewById<TextView>(R.id.tv03)!!.text.toString())

        main.findViewById<View>(R.id.myFragment)!!.performClick()
        // The mine tab is page 5 of the main pager.
        assertEquals(5, main.pager().currentItem)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<HomepageFragment2>().single()
        Jobs.idleUntil { mine.isResumed }
        assertEquals("账号： 13800000000", mine.requireView().findViewById<TextView>(R.id.feedItemSubtitle)!!.text.toString())
    }

    @Test
    fun aNewVersionFromTheBackendIsOfferedAtStart() {
        backend.flat("GetMobileVersion.ashx", "version")
        backend.add("version", JSONObject().put("type", "0").put("message", "").put("PublicVersion", "9.9.9").put("DownloadURL", "u").put("UpdateInfo", "新功能"))
        val main = startMain()
        // The version check runs at start, as on the login screen. Its answer fills the dialog's
        // title and description.
        Jobs.idleUntil { Jobs.shown<TextView>(main, R.id.title_view) != null }
        assertEquals("发现新版本：9.9.9", Jobs.shown<TextView>(main, R.id.title_view)!!.text.toString())
        assertEquals("新功能", Jobs.shown<TextView>(main, R.id.description)!!.text.toString())
        assertEquals("159", backend.received.getValue("GetMobileVersion.ashx").first().getString("version"))
    }

    /** A tab the backend limits for the student stays shut and says why. */
    @Test
    fun aLimitedTabStaysShutAndSaysWhy() {
        // One limit on the tab with id User, carrying the message the dialog must show.
        backend.one("api/Order#2", "order").add("order", JSONObject().put("limits", JSONArray()
            .put(JSONObject().put("id", "User").put("limit", true).put("message", "请先开通服务").put("text", ""))))
        val main = startMain()
        // The limits ask sends the student's relkey and "Android", as the order info ask does.
        Jobs.idleUntil { (backend.received["api/Order#2"]?.count { it.optString("type") == "Android" } ?: 0) >= 2 }
        // The click sits inside the polled block, so it is retried until the limits have loaded
        // and a click brings up the message dialog.
        Jobs.idleUntil {
            main.findViewById<View>(R.id.myFragment)!!.performClick()
            Jobs.shown<TextView>(main, R.id.messageText) != null
        }
        assertEquals("请先开通服务", Jobs.shown<TextView>(main, R.id.messageText)!!.text.toString())
    }

    /** A weak password is changed in the start-up popup; the chain then asks about face collection and saves the switch. */
    @Test
    fun aWeakPasswordIsChangedAtStartThenFaceCollectionIsAsked() {
        backend.one("api/User/WeakPassWord", "weak").add("weak", JSONObject().put("weak", "1"))
        // Each stored endpoint keeps its request bodies under a record name, so the password
        // change and the face choice can be read back through records.
        backend.store("api/User/UpdateUserPwd", "passwords").one("api/UserFace/GetUserFace", "faces").store("api/UserFace/AddUserFace", "faceChoices")
        val main = startMain()
        // The weak flag "1" brings up the start-up popup with two password fields.
        Jobs.idleUntil { Jobs.shown<View>(main, R.id.firstInput2) != null }
        Jobs.shown<EditText>(main, R.id.firstInput2)!!.setText("newpw1")
        Jobs.shown<EditText>(main, R.id.secondInput2)!!.setText("newpw1")
        Jobs.shown<View>(main, R.id.stockView)!!.performClick()
        Jobs.idleUntil { backend.records("passwords").isNotEmpty() }
        // The new password goes out as typed, under passWord.
        assertEquals("newpw1", backend.records("passwords").single().getString("passWord"))

        // The face question counts as shown only when its switch is there and the password fields
        // are gone. This proves the chain moved on from the first popup.
        Jobs.idleUntil { Jobs.shown<View>(main, R.id.switchView) != null && Jobs.shown<View>(main, R.id.firstInput2) == null }
        Jobs.shown<CompoundButton>(main, R.id.switchView)!!.isChecked = true
        Jobs.shown<View>(main, R.id.stockView)!!.performClick()
        Jobs.idleUntil { backend.records("faceChoices").isNotEmpty() }
        // get().toString() accepts the value whether the app sent it as a number or as a string.
        assertEquals("1", backend.records("faceChoices").single().get("enableFace").toString())
    }

    /** The view under [root] whose text is [text], or the item view of the list row that holds it. */
    private fun tile(root: View, text: String): View {
        // Matches a direct child of a RecyclerView whose subtree holds the text. Other groups are
        // searched child by child, and the first match in order wins; leaves that are not rows
        // give null. So only list rows are ever returned.
        fun find(v: View): View? = when {
            v.parent is RecyclerView && Jobs.texts(v).contains(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Fails with every text under root, to show what was there instead.
        return find(root) ?: error("no row $text in ${Jobs.texts(root)}")
    }

    /** A grid tile opens its module's screen; a link opens the web page with the student's keys. */
    @Test
    fun gridTilesOpenTheirScreens() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        Jobs.idleUntil { Jobs.texts(home.findViewById(R.id.rv)).contains("更多") }

        tile(home, "通知信息").performClick()
        assertEquals(com.lorrovex.hyxs.ui.activity.function.NoticeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tile(home, "校园网").performClick()
        // The helper also starts its (empty) module intent after the web page; only the page has a screen.
        val web = generateSequence { shadowOf(main).nextStartedActivity }.single { it.component != null }
        assertEquals(com.lorrovex.hyxs.ui.activity.common.WebActivity::class.java.name, web.component?.className)
        // The LINK module's ModuleUrl "page" gets the current student's relkey and teakey appended
        // as query parameters.
        assertEquals("page?relkey=rel-1&teakey=tea-1", web.getStringExtra("ec_secondary_data"))
        tile(home, "更多").performClick()
        // The 更多 tile opens the full function list, which must show every module, including the
        // LINK one.
        val all = Jobs.start<com.lorrovex.hyxs.ui.activity.common.AllFunctionActivity>(shadowOf(main).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(all.window.decorView).contains("校园网") }
    }

    /** The "mine" tab lists its menu, and a menu row opens its screen. */
    @Test
    fun theMineTabsMenuOpensItsScreens() {
        val main = startMain()
        main.findViewById<View>(R.id.myFragment)!!.performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<HomepageFragment2>().single()
        // The menu stands under the profile header: lay the tab out on a tall screen so all its rows bind.
        Jobs.idleUntil { mine.isResumed && run { Jobs.layout(mine.requireView()); Jobs.texts(mine.requireView()).contains("设置") } }
        tile(mine.requireView(), "设置").performClick()
        assertEquals(com.lorrovex.hyxs.ui.activity.common.SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The home news section opens the news screen with the backend's categories and articles. */
    @Test
    fun newsOpensFromHomeWithItsCategories() {
        // One category answered by the categories endpoint. The news screen must show it together
        // with 全部资讯 and the article seeded in startMain.
        backend.array("GetWFFL.ashx", "categories").add("categories", JSONObject().put("CodeALLID", "c1").put("CodeAllName", "校园动态"))
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        home.findViewById<View>(R.id.ll02)!!.performClick()
        val news = Jobs.start<com.lorrovex.hyxs.ui.activity.common.NewsActivity>(shadowOf(main).nextStartedActivity)
        Jobs.idleUntil { Jobs.texts(news.window.decorView).containsAll(listOf("全部资讯", "校园动态", "开学典礼")) }
        // The categories request is keyed by the school's enterprisekey.
        assertEquals("school-1", backend.received.getValue("GetWFFL.ashx").single().getString("enterprisekey"))
    }

    /** Picking another bound student on home makes it current and reloads home for it. */
    @Test
    fun switchingTheStudentReloadsHomeForIt() {
        // Two bound students: the default one and a second with rel-2, tea-2 and the name Kid2.
        // The account is added again with both, so the backend's login data lists them.
        val bound = listOf(Jobs.student(), Jobs.student("rel-2", "tea-2").put("teaName", "Kid2"))
        backend.addAccount("13800000000", "pw1", JSONObject().put("list", JSONArray(bound)))
        val main = startMain()
        val gson = com.google.gson.Gson()
        val students = bound
            .map { gson.fromJson(it.toString(), com.lorrovex.hyxs.databean.major.Student::class.java) }
        // The same two students are saved locally as the bound list.
        com.lorrovex.hyxs.helper.LocalKvStore.saveStudents(students)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        // Waits for home's first function load, so the switch below must produce a separate
        // request with the new relkey.
        Jobs.idleUntil { backend.received["api/User#14"] != null }

        home.findViewById<View>(R.id.tv03)!!.performClick()
        Jobs.idleUntil { Jobs.shown<RecyclerView>(main, R.id.id_list)?.let { Jobs.texts(it).contains("Kid2") } == true }
        tile(Jobs.shown<RecyclerView>(main, R.id.id_list)!!, "Kid2").performClick()
        // Reloading home sends a functions request for rel-2, and the stored current student
        // follows.
        Jobs.idleUntil { backend.received.getValue("api/User#14").any { it.optString("relkey") == "rel-2" } }
        assertEquals("rel-2", com.lorrovex.hyxs.helper.LocalKvStore.getNowStudent().relKey)
        Jobs.idleUntil { home.findViewById<TextView>(R.id.tv03)!!.text.toString() == "Kid2" }
    }

    /** The home search box opens the search screen, which finds the student's modules by title. */
    @Test
    fun searchFindsModulesByTitle() {
        val main = startMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        Jobs.idleUntil { Jobs.texts(home.findViewById(R.id.rv)).contains("更多") }
        home.findViewById<View>(R.id.tv02)!!.performClick()
        val search = Jobs.start<com.lorrovex.hyxs.ui.activity.common.AppSearchActivity>(shadowOf(main).nextStartedActivity)
        search.findViewById<android.widget.EditText>(R.id.search_edit)!!.setText("课表")
        // Typing part of a title, "课表", must bring up the module whose title contains it.
        Jobs.idleUntil { Jobs.texts(search.window.decorView).contains("我的课表") }
    }
}
