/*
 * Walks a stay-at-school registration through its checks, its signature and its sending, then
 * opens the history screen that follows, all against a backend from Jobs.backend(). The form
 * refuses a short parent number first and a missing stay type second. The type is picked from a
 * list fetched with flag StayType. A signing sheet then refuses to submit until something is
 * drawn. The request's fields are checked against the inputs, and the history must show the saved
 * record.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stay-at-school registration is checked, signed, sent with its signature, and then listed in the history. */
@RunWith(RobolectricTestRunner::class)
class LeaveSchoolTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun aStayRegistrationIsCheckedSignedSentAndListed() {
        // Stay types come from Data#0; LeaveSchool#1 stores the registration, and LeaveSchool#5
        // lists the same stored records back, so the history shows what was sent.
        backend.add("stayTypes", JSONObject().put("CodeALLID", "ST01").put("CodeAllName", "Weekend stay")).list("api/Data#0", "stayTypes")
            .store("api/LeaveSchool#1", "stays").list("api/LeaveSchool#5", "stays")
        Jobs.signIn("OFF_LLXGL")
        val manage = Jobs.openFunction<LeaveSchoolManageActivity>("OFF_LLXGL")
        // Two options are listed, and row 0 is the stay registration.
        Jobs.idleUntil { Jobs.texts(manage.binding.list) == listOf("留校登记", "离校登记") }
        manage.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val add = Jobs.start<LeaveSchoolAddActivity>(shadowOf(manage).nextStartedActivity)
        assertEquals("留校登记", add.title.toString())

        with(add.binding) {
            // The inputs map onto request keys by position in the final assertion: addressInput
            // goes out as Phone, emailInput as ParentPhone, nameInput as Dormitory. The
            // seven-digit parent number is the first thing refused.
            addressInput.setText("13800000001"); emailInput.setText("1380000"); nameInput.setText("Dorm 5"); remarkInput.setText("Exams")
            // labelEmail acts as the form's go-on button; each click reruns the checks in order.
            labelEmail.performClick()
            assertEquals("请输入正确的家长号码", Jobs.lastToast())
            emailInput.setText("13800000002")
            labelEmail.performClick()
            assertEquals("请选择留校类型", Jobs.lastToast())

            // labelAddress opens the type list, which is asked for on Data#0 with flag StayType.
            labelAddress.performClick()
            Jobs.idleUntil { Jobs.shown<RecyclerView>(add, R.id.id_list)?.findViewHolderForAdapterPosition(0) != null }
            Jobs.shown<RecyclerView>(add, R.id.id_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            Jobs.idleUntil { labelAddress.text == "Weekend stay" }
            assertEquals("StayType", backend.received.getValue("api/Data#0").single().get("flag"))

            // With every check passed, this click brings up the signing sheet that holds the
            // submit button.
            labelEmail.performClick()
        }
        Jobs.idleUntil { Jobs.shown<View>(add, R.id.submit) != null }
        Jobs.shown<View>(add, R.id.submit)!!.performClick()
        assertEquals("请先在空白处签名", Jobs.lastToast())
        // An unsigned submit sends nothing to the registration path.
        assertNull(backend.received["api/LeaveSchool#1"])
        Jobs.sign(Jobs.shown(add, R.id.signatureView)!!)
        Jobs.shown<View>(add, R.id.submit)!!.performClick()

        // Only a successful send starts the next screen, so waiting for a started activity waits
        // for the request to finish.
        Jobs.idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        val sent = backend.received.getValue("api/LeaveSchool#1").single()
        assertEquals(listOf("rel-1", "ST01", "13800000001", "13800000002", "Dorm 5", "Exams"),
            listOf("RelKey", "Type", "Phone", "ParentPhone", "Dormitory", "Remark").map { sent.get(it) })
        val history = Jobs.start<LeaveSchoolHistoryActivity>(shadowOf(add).nextStartedActivity)
        Jobs.idleUntil { "Dorm 5" in Jobs.texts(history.binding.list) }
        assertTrue("联系电话: 13800000001" in Jobs.texts(history.binding.list))
    }
}
