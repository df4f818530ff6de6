/*
 * Walks new-student registration end to end on Robolectric with a stubbed backend. The path runs
 * from the login screen's entrance list, through an area list and its web page, to the
 * registration screen. On that screen the approval query tab sends the student's details and opens
 * the found form, and the self-registration tab fills and sends an area form without a login. Each
 * step starts the activity the previous one launched and waits for the stubbed replies to be
 * bound. It then asserts both on the views and on the request bodies the backend recorded.
 */
package com.lorrovex.hyxs.ui.studentregister

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import app.network.request.ResidentFormFragment
import app.network.request.StudentInfoFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.models
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.IRegEntrance
import com.lorrovex.hyxs.ui.activity.LoginActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** New-student registration from the login screen's entrance to an area's approval query. */
@RunWith(RobolectricTestRunner::class)
class StudentRegisterTest {
    /**
     * One stubbed backend per test instance; each test registers the endpoints it needs, and
     * tearDown stops it after every test.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Lays the list out first so that the view holder for the position exists; otherwise
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun item(list: RecyclerView, position: Int): View =
        Jobs.layout(list).let { list.findViewHolderForAdapterPosition(position)!!.itemView }

    @Test
    fun theEntranceLeadsToAnAreaWhoseApprovalQuerySendsTheStudent() {
        // The stubbed entrance has an empty icon and url, and on screen it follows a built-in 新生报名
        // entrance, which makes two tiles.
        backend.list("api/Form#23", "entrances").add("entrances", JSONObject().put("title", "高中报名").put("describe", "高中新生报名").put("icon", "").put("url", ""))
        backend.list("api/Data#6", "areas").add("areas", JSONObject().put("CodeBS", "BMLB").put("CodeALLID", "area-1").put("CodeID", "1")
            .put("CodeName", "东区").put("CodeAllName", "东区小学").put("PrtCode", "").put("CrtCode", "").put("CodeCustom", "").put("CodeMemo", "about:blank"))
        backend.store("api/Form#19", "self")
        backend.list("api/Form#3", "forms").add("forms", JSONObject().put("key", "f-1").put("state", "00").put("stateText", "待填写").put("edit", true))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // row2 on the login screen starts the entrance activity, whose intent is then taken from
        // the shadow's started activities.
        login.binding.row2.performClick()
        val entrance = Jobs.start<StudentRegisterEntrance>(shadowOf(login).nextStartedActivity)
        Jobs.idleUntil { entrance.binding.rvMain.models?.size == 2 }
        assertEquals(listOf("新生报名", "高中报名"), entrance.binding.rvMain.models!!.map { (it as IRegEntrance).title })
        // Each tile shows its entrance's title and description.
        assertTrue(Jobs.listed(entrance.binding.rvMain).containsAll(listOf("新生报名", "小学、初中新生报名，请点击此入口", "高中报名", "高中新生报名")))
        // The stubbed tile, tile 1, has no url and is refused with a toast; tile 0, the built-in
        // entrance, goes on to the area list.
        item(entrance.binding.rvMain, 1).findViewById<View>(R.id.shadowLayout).performClick()
        assertEquals("暂未配置报名数据", Jobs.lastToast())
        item(entrance.binding.rvMain, 0).findViewById<View>(R.id.shadowLayout).performClick()

        val area = Jobs.start<StudentRegisterAreaActivity>(shadowOf(entrance).nextStartedActivity)
        val areas = area.binding.list.adapter as BaseQuickAdapter<*, *>
        Jobs.idleUntil { areas.data.size == 1 }
        // The area list is requested with the BMLB flag.
        assertEquals("BMLB", backend.received.getValue("api/Data#6").single().getString("flag"))
        area.onItemClick(areas, area.binding.list, 0)
        val web = Jobs.start<StudentRegisterWebActivity>(shadowOf(area).nextStartedActivity)
        web.binding.tvStartToRegisterArea.performClick()

        val register = Jobs.start<StudentRegisterActivity>(shadowOf(web).nextStartedActivity)
        Jobs.idleUntil { register.binding.pager.adapter != null }
        // Loading the registration screen sends the chosen area's CodeALLID as the area.
        assertEquals("area-1", backend.received.getValue("api/Form#19").single().getString("area"))
        // The pager must be laid out before its page fragments exist; the query tab is a
        // StudentInfoFragment.
        Jobs.layout(register.binding.pager)
        Jobs.idleUntil { register.supportFragmentManager.fragments.any { it is StudentInfoFragment } }
        val query = register.supportFragmentManager.fragments.filterIsInstance<StudentInfoFragment>().single().requireView()
        fun type(id: Int, text: String) = query.findViewById<EditText>(id).setText(text)
        // input_two takes the name, input_three the phone and input_one the ID number, matching
        // the request keys checked below. The three-digit phone is refused when label_four is
        // clicked.
        type(R.id.input_two, "张小明"); type(R.id.input_three, "123"); type(R.id.input_one, "11010519491231002X")
        query.findViewById<View>(R.id.label_four).performClick()
        assertEquals("请输入正确的手机号码", Jobs.lastToast())

        type(R.id.input_three, "13912345678")
        query.findViewById<View>(R.id.label_four).performClick()
        // The query reply is bound asynchronously, so the test waits until label_one shows the
        // found form's state text.
        Jobs.idleUntil { query.findViewById<TextView>(R.id.label_one).text.isNotEmpty() }
        val sent = backend.received.getValue("api/Form#3").single()
        // The query sends the area together with the name, ID number and phone under these keys.
        assertEquals(listOf("area-1", "张小明", "11010519491231002X", "13912345678"), listOf("area", "name", "id", "telephone").map { sent.getString(it) })
        assertEquals("待填写", query.findViewById<TextView>(R.id.label_one).text.toString())
        // An editable form shows its stateText 待填写 and the prompt to fill it in.
        assertEquals("点击填写信息", query.findViewById<TextView>(R.id.label_six).text.toString())

        // The form panel opens the display screen, which shows the area's form in its container.
        query.findViewById<View>(R.id.form_panel_three).performClick()
        // For an editable form, the display screen's title asks the user to complete the
        // information, and its right button submits.
        val display = Jobs.start<StudentRegisterInfoDisplayActivity>(shadowOf(register).nextStartedActivity)
        assertEquals("请补全报名信息", display.findViewById<com.hjq.bar.TitleBar>(R.id.studentRegisterTitleBar).title.toString())
        assertEquals("提交", display.findViewById<com.hjq.bar.TitleBar>(R.id.studentRegisterTitleBar).rightTitle.toString())
        // Runs pending fragment transactions so that the form fragment is in its container before
        // the check.
        display.supportFragmentManager.executePendingTransactions()
        assertTrue(display.supportFragmentManager.findFragmentById(R.id.studentRegisterFragmentContainer) is app.network.request.ResidentFormFragment)
    }

    /**
     * Builds one question in the reply's shape. require "1" marks it required, and validate picks
     * the check; the ID question in the last test uses "04". The remaining string fields are set
     * to empty strings.
     */
    private fun question(key: String, desc: String, require: String, validate: String) = JSONObject().put("key", key).put("desc", desc).put("require", require)
        .put("type", "01").put("flag", "01").put("validate", validate).put("no", "1").put("options", JSONArray()).put("levels", JSONArray())
        .put("answer", JSONObject().put("submitAnswer", "")).also { q -> listOf("count", "endLevel", "flagText", "requireText", "startId", "startLevel", "typeText", "validateText").forEach { q.put(it, "") } }

    /** Opens area-1's registration on its 自助登记 tab, whose form holds [questions]. */
    private fun openSelfRegistration(vararg questions: JSONObject): StudentRegisterActivity {
        // Wraps the questions in a form reply whose other string fields are empty.
        val form = JSONObject().put("questions", JSONArray().apply { questions.forEach { put(it) } }).put("isSign", "0").put("signImage", "").put("edit", true)
        listOf("category", "categoryText", "createdBy", "createdByName", "createdOn", "desc", "key", "logo", "state", "stateText", "title", "type", "typeText",
            "isSignText", "publisher", "endDate").forEach { form.put(it, "") }
        // Stubs what the self-registration tab calls: the area form under item, a registration
        // store that takes sends on api/Form#2 and reads them back on api/Form#1, and an initially
        // empty found list for the query.
        backend.store("api/Form#19", "self").one("api/Field#4", "areaForm").add("areaForm", JSONObject().put("item", form))
            .registration("api/Form#2", "api/Form#1", "areaForm", "registrations").list("api/Form#3", "found")
        val area = CodeBS(codeBS = "BMLB", codeALLID = "area-1", codeAllName = "东区小学", codeMemo = "about:blank")
        // The area is given directly as the ec_data extra, so the test starts on the registration
        // screen.
        val register = Jobs.start<StudentRegisterActivity>(Intent(RuntimeEnvironment.getApplication(), StudentRegisterActivity::class.java).putExtra("ec_data", area))
        Jobs.idleUntil { register.binding.pager.adapter != null }
        // Tab 1 is the self-registration tab; laying out the pager creates its fragment.
        register.binding.pager.currentItem = 1
        Jobs.layout(register.binding.pager)
        return register
    }

    @Test
    fun aSelfRegistrationIsSentWithoutALoginAndItsRecordShowsItsAnswers() {
        // 自助登记: the area's form is filled and confirmed, and sent with the area and no login.
        val register = openSelfRegistration(question("q-name", "学生姓名", "1", "01"))
        // A lambda, so each call looks up the tab's current fragment and list.
        val self = { register.supportFragmentManager.fragments.filterIsInstance<ResidentFormFragment>().single().requireView().findViewById<RecyclerView>(R.id.list) }
        // Question titles are numbered from 1.
        Jobs.idleUntil { "1. 学生姓名" in Jobs.listed(self()) }
        (item(self(), 0).findViewById<android.view.ViewGroup>(R.id.viewFormData).getChildAt(0) as EditText).setText("张小明")
        // With one question, position 1 is the row after it that confirms; clicking it shows a
        // confirm button.
        item(self(), 1).findViewById<View>(R.id.tv_desc).performClick()
        Jobs.shown<View>(register, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.records("registrations").isNotEmpty() }
        val sent = backend.received.getValue("api/Form#2").single()
        // The registration is sent with the area and with empty relkey and key, since no one is
        // signed in.
        assertEquals(listOf("area-1", "", ""), listOf("area", "relkey", "key").map { sent.getString(it) })
        // forms pairs each question's key with the typed answer.
        assertEquals("q-name" to "张小明", JSONArray(sent.get("forms").toString()).getJSONObject(0).let { it.getString("key") to it.getString("answer") })

        // 审批查询 finds the registration; its record opens with the answers sent.
        backend.add("found", JSONObject().put("key", backend.records("registrations").single().getString("key")).put("state", "01").put("stateText", "已提交").put("edit", false))
        register.binding.pager.currentItem = 0
        val query = register.supportFragmentManager.fragments.filterIsInstance<StudentInfoFragment>().single().requireView()
        fun type(id: Int, text: String) = query.findViewById<EditText>(id).setText(text)
        type(R.id.input_two, "张小明"); type(R.id.input_three, "13912345678"); type(R.id.input_one, "11010519491231002X")
        query.findViewById<View>(R.id.label_four).performClick()
        Jobs.idleUntil { query.findViewById<TextView>(R.id.label_one).text.toString() == "已提交" }
        query.findViewById<View>(R.id.form_panel_three).performClick()
        val display = Jobs.start<StudentRegisterInfoDisplayActivity>(shadowOf(register).nextStartedActivity)
        // A form that is not editable opens titled for viewing the submitted data.
        assertEquals("查看提交数据", display.findViewById<com.hjq.bar.TitleBar>(R.id.studentRegisterTitleBar).title.toString())
        val shown = { display.supportFragmentManager.fragments.filterIsInstance<ResidentFormFragment>().single().requireView().findViewById<RecyclerView>(R.id.list) }
        Jobs.idleUntil { "张小明" in Jobs.listed(shown()) }
        // The record is read back with the area as relkey and the registration key reg-1.
        assertEquals(listOf("area-1", "reg-1"), backend.received.getValue("api/Form#1").single().let { listOf(it.getString("relkey"), it.getString("key")) })
    }

    @Test
    fun afterASelfRegistrationTheNextBlankFormStillChecksTheIdNumber() {
        // The ID-number question is optional (require "0") and uses validate "04".
        val register = openSelfRegistration(question("q-name", "学生姓名", "1", "01"), question("q-id", "身份证号", "0", "04"))
        val self = { register.supportFragmentManager.fragments.filterIsInstance<ResidentFormFragment>().single().requireView().findViewById<RecyclerView>(R.id.list) }
        val answer = { position: Int -> item(self(), position).findViewById<android.view.ViewGroup>(R.id.viewFormData).getChildAt(0) as EditText }
        Jobs.idleUntil { "1. 学生姓名" in Jobs.listed(self()) }
        answer(0).setText("张小明")
        // With two questions, position 2 is the confirm row.
        item(self(), 2).findViewById<View>(R.id.tv_desc).performClick()
        Jobs.shown<View>(register, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.records("registrations").isNotEmpty() }

        // The next student's blank form comes back on the tab and still checks the ID number typed.
        register.binding.pager.currentItem = 0
        register.binding.pager.currentItem = 1
        Jobs.layout(register.binding.pager)
        // Waits until the form is rebuilt with an empty name answer, so the previous entries are
        // gone.
        Jobs.idleUntil { "1. 学生姓名" in Jobs.listed(self()) && answer(0).text.isEmpty() }
        // An ID number that differs from the accepted one above only in its last character is
        // refused with a toast as it is typed, even on the second form.
        answer(1).setText("110105194912310021")
        assertEquals("请输入正确的身份证号", Jobs.lastToast())
    }
}
