/*
 * Drives the bind-student flow and the unbind flow through the real screens against a local
 * backend that Jobs starts. Each endpoint is registered on that backend before its screen opens.
 * The first test starts at login, follows the started intent into BindStudentActivity, and fills
 * school, class and student through their pickers in that order. It then checks the one record
 * stored under "binds". The second test opens user info already signed in, unbinds through the
 * confirm dialog, and checks the relkey that was sent.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.activity.LoginActivity
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An account with no student is sent from login to binding, picks the backend's school, class and student, and binds them; user info unbinds a student. */
@RunWith(RobolectricTestRunner::class)
class BindStudentTest {
    /**
     * A new backend is made for each test instance, and tearDown stops it, so registrations and
     * received requests never carry from one test into another.
     */
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun anAccountWithoutAStudentBindsOneFromTheBackendsSchools() {
        // The account has no student, which is what sends login on to binding. Each lookup
        // endpoint answers with the records added under its name, and BindUser.ashx keeps what is
        // posted to it under "binds".
        backend.addUnboundAccount("13900000000", "pw2", "user-9").array("GetCategoryEnp.ashx", "schools")
            .add("schools", JSONObject().put("EnterpriseKey", "school-1").put("EnterpriseName", "第一中学"))
            .array("GetEnpOrg.ashx", "classes").add("classes", JSONObject().put("CodeALLID", "c-1").put("CrtCode", "c-1").put("CodeAllName", "一年级1班"))
            .array("NewGetBindData.ashx", "students").add("students", JSONObject().put("data", JSONArray()
                .put(JSONObject().put("fieldName", "关键字A").put("fieldValue", "stu-1")).put(JSONObject().put("fieldName", "姓名").put("fieldValue", "小明"))))
            .store("BindUser.ashx", "binds")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs main-looper tasks due within one second, so anything the login screen posts while
        // starting has run before the form is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        with(login.binding) {
            // Both inputs and the check box are set before the click; the flow needs all three to
            // reach binding.
            valueInput.setText("13900000000"); nameInput.setText("pw2"); checkBox.isChecked = true
            label1.performClick()
        }
        // Peeking waits without consuming the intent; nextStartedActivity on the following line
        // takes it.
        Jobs.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        // "user-9" is the user key the account was registered with, passed on to binding as
        // ec_data.
        assertEquals("user-9", intent.getStringExtra("ec_data"))

        val bind = Jobs.start<BindStudentActivity>(intent)
        bind.findViewById<EditText>(R.id.document)!!.performClick()
        // Rows bind asynchronously, so the wait polls the popup list until the school's name
        // appears; clicking before that would find no child at index 0.
        Jobs.idleUntil { Jobs.shown<RecyclerView>(bind, R.id.recycler)?.let { Jobs.texts(it).contains("第一中学") } == true }
        Jobs.shown<RecyclerView>(bind, R.id.recycler)!!.getChildAt(0).performClick()
        Jobs.idleUntil { bind.findViewById<EditText>(R.id.document)!!.text.toString() == "第一中学" }

        // The class picker lists the school's classes; a final class fills the class field.
        bind.findViewById<EditText>(R.id.bank)!!.performClick()
        Jobs.idleUntil { Jobs.shown<RecyclerView>(bind, R.id.ux_common_data_list)?.let { Jobs.listed(it).contains("一年级1班") } == true }
        Jobs.shown<RecyclerView>(bind, R.id.ux_common_data_list)!!.getChildAt(0).performClick()
        Jobs.idleUntil { bind.findViewById<EditText>(R.id.bank)!!.text.toString() == "一年级1班" }

        // The student picker finds the class's student by the name typed in its search box.
        bind.findViewById<EditText>(R.id.name2)!!.performClick()
        // Both conditions are needed: the request alone can return before the list fills, and
        // typing into the search box before the progress bar hides would filter an empty list.
        Jobs.idleUntil { backend.received["NewGetBindData.ashx"]?.isNotEmpty() == true && Jobs.shown<ProgressBar>(bind, R.id.student_select_popup_progress_bar)?.visibility == View.GONE }
        Jobs.shown<EditText>(bind, R.id.et_search)!!.setText("小明")
        Jobs.idleUntil { Jobs.shown<RecyclerView>(bind, R.id.rv_students)?.let { Jobs.listed(it).contains("小明") } == true }
        Jobs.shown<RecyclerView>(bind, R.id.rv_students)!!.getChildAt(0).performClick()
        Jobs.idleUntil { bind.findViewById<EditText>(R.id.name2)!!.text.toString() == "小明" }

        // Submits the form; the backend records the posted fields, not a response.
        bind.findViewById<View>(R.id.verifyInput)!!.performClick()
        Jobs.idleUntil { backend.records("binds").isNotEmpty() }
        // single() fails if the form posted twice. The three ids are the EnterpriseKey, CodeALLID
        // and the "关键字A" field value chosen above.
        with(backend.records("binds").single()) {
            assertEquals(listOf("school-1", "c-1", "stu-1"), listOf(getString("enterprise"), getString("org"), getString("student")))
        }
    }

    @Test
    fun userInfoUnbindsAPickedStudentAfterTheConfirm() {
        Jobs.signIn()
        // The same store is registered under both paths, so the assertion holds whichever path the
        // unbind request uses.
        listOf("DisRelation.ashx", "api/DisRelation.ashx").forEach { backend.store(it, "unbinds") }
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val menu = user.binding.list.adapter as MenuAdapter
        // The row is found by its title, and the adapter's click handler is called with its index,
        // the same as a tap.
        menu.onItemClick(menu, user.binding.list, menu.data.indexOfFirst { it.title == "解除学生绑定" })
        Jobs.idleUntil { Jobs.shown<RecyclerView>(user, R.id.id_list)?.let { Jobs.listed(it).contains("Kid") } == true }
        Jobs.shown<RecyclerView>(user, R.id.id_list)!!.getChildAt(0).performClick()
        Jobs.idleUntil { Jobs.shown<View>(user, R.id.confirm) != null }
        Jobs.shown<View>(user, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.records("unbinds").isNotEmpty() }
        // "rel-1" is set nowhere in this test, so it comes from the state Jobs.signIn leaves.
        assertEquals("rel-1", backend.records("unbinds").single().getString("relkey"))
    }
}
