/*
 * Walks the account screens reached from login or from a signed-in state. Register and forgot
 * password each first reject mismatched password entries with a toast, then send one request and
 * finish. Change password goes by the old password. Family members are listed, added and deleted.
 * Every flow asserts on the exact fields the backend received; passwords go out through
 * AppHelper.encrypt.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.os.Looper
import android.view.View
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.LoginActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Register and forgot password from the login screen, change the password, family members. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /**
     * Returns the requests of the first endpoint whose path ends with name, or an empty list. This
     * lets the check hold whether the screen calls the bare path or the api/ path.
     */
    private fun sent(name: String) = backend.received.entries.firstOrNull { it.key.endsWith(name) }?.value.orEmpty()

    @Test
    fun registerChecksThePasswordsThenSendsTheEncodedPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idles past the login screen's start-up clearing before using it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.row1.performClick()
        val toRegister = shadowOf(login).nextStartedActivity
        val register = Jobs.start<RegisterActivity>(toRegister)
        with(register.binding) {
            codeEdit.setText("New Parent"); remarkEdit.setText("13900000001")
            phoneEdit.setText("secret1"); emailEdit.setText("secret2")
            addressEdit.setText("Pet"); nameEdit.setText("Cat")
            container.performClick()
            labelPhone.performClick()
            // The two password fields differ, so the screen stops with this toast and sends
            // nothing.
            assertEquals("两次输入的密码不相同，请检查您的输入", Jobs.lastToast())
            emailEdit.setText("secret1")
            labelPhone.performClick()
        }
        // The second tap, with matching passwords, registers and finishes the screen.
        Jobs.idleUntil { register.isFinishing }
        val request = sent("NewRegist.ashx").single()
        assertEquals("13900000001", request.getString("username"))
        // The password is sent encoded with AppHelper.encrypt, not as typed.
        assertEquals(AppHelper.encrypt("secret1"), request.getString("password"))
        assertEquals("13900000001", shadowOf(register).resultIntent.getStringExtra("ec_user"))
        // Back on login (agreement ticked) the new account signs in with the password as typed (no student bound yet).
        login.binding.checkBox.isChecked = true
        // Delivers register's result, carrying ec_user, back to login as a return from the started
        // screen would.
        shadowOf(login).receiveResult(toRegister, android.app.Activity.RESULT_OK, shadowOf(register).resultIntent)
        Jobs.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(BindStudentActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun forgotPasswordChecksTheRepeatThenSendsTheAnswer() {
        // Both paths save into one record, so the assertion holds whichever path the screen calls.
        listOf("NewModifyPass.ashx", "api/NewModifyPass.ashx").forEach { backend.store(it, "resets") }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.label2.performClick()
        val forgot = Jobs.start<ForgotPasswordActivity>(shadowOf(login).nextStartedActivity)
        with(forgot.binding) {
            note.setText("13800000000"); email.setText("newpw12"); phone.setText("newpw13")
            address.setText("Pet"); name.setText("Cat")
            submit.performClick()
            // The second and third fields hold the new password and its repeat, and here they
            // differ.
            assertEquals("两次输入的密码不同，请检查...", Jobs.lastToast())
            phone.setText("newpw12")
            submit.performClick()
        }
        Jobs.idleUntil { forgot.isFinishing }
        val request = backend.records("resets").single()
        // The request carries username, the question type, its answer and the encoded new
        // password.
        assertEquals(listOf("13800000000", "Pet", "Cat", AppHelper.encrypt("newpw12")),
            listOf("username", "answertype", "answer", "newpassword").map { request.getString(it) })
    }

    @Test
    fun changePasswordByTheOldOneWhenNoQuestionIsSet() {
        Jobs.signIn()
        backend.store("ModifyPass.ashx", "changes").store("api/ModifyPass.ashx", "changes")
        val screen = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()
        // The old-password field appears only after the screen has loaded and found no question
        // set.
        Jobs.idleUntil { screen.binding.inputFour.visibility == View.VISIBLE }
        with(screen.binding) {
            inputTwo.setText("newpw12"); inputThree.setText("newpw13"); inputFour.setText("pw1")
            subtitleText.performClick()
            assertEquals("两次输入的密码不相同，请检查输入", Jobs.lastToast())
            inputThree.setText("newpw12")
            subtitleText.performClick()
        }
        Jobs.idleUntil { screen.isFinishing }
        val request = sent("ModifyPass.ashx").single()
        assertEquals("13800000000", request.getString("username"))
        assertEquals(AppHelper.encrypt("newpw12"), request.getString("newpassword"))
        // The new password is kept locally as typed, while the request carried it encoded.
        assertEquals("newpw12", LocalKvStore.getNowUser().password)
    }

    @Test
    fun familyMembersListAndAddWithNameAndPhoneRequired() {
        Jobs.signIn()
        backend.list("api/Data#2", "members").store("api/Data#0", "created")
        backend.add("members", JSONObject().put("key", "m1").put("name", "Grandma").put("relation", "其它").put("telephone", "13700000000").put("image", ""))
        val list = Robolectric.buildActivity(FamilyMemberActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.texts(list.window.decorView).contains("Grandma") }

        list.binding.label.performClick()
        val add = Jobs.start<FamilyMemberAddEditActivity>(shadowOf(list).nextStartedActivity)
        with(add.binding) {
            etContent.setText("Grandpa")
            tvTitle.performClick()
            // Only the name is filled, so the add is refused with this toast.
            assertEquals("请输入姓名和电话", Jobs.lastToast())
            // The relation is set straight on its text view.
            etContent2.setText("13700000001"); tvTip.text = "爸爸"
            tvTitle.performClick()
        }
        Jobs.idleUntil { add.isFinishing }
        val request = backend.records("created").single()
        // The new member is sent with the current student's relkey.
        assertEquals(listOf("rel-1", "Grandpa", "爸爸", "13700000001"), listOf("relkey", "name", "relation", "telephone").map { request.getString(it) })
    }

    @Test
    fun deletingAFamilyMemberTakesItOffTheList() {
        Jobs.signIn()
        backend.list("api/Data#2", "members").store("api/Data#3", "deleted")
        backend.add("members", JSONObject().put("key", "m1").put("name", "Grandma").put("relation", "其它").put("telephone", "13700000000").put("image", ""))
            .add("members", JSONObject().put("key", "m2").put("name", "Grandpa").put("relation", "其它").put("telephone", "13700000001").put("image", ""))
        val list = Robolectric.buildActivity(FamilyMemberActivity::class.java).setup().get()
        Jobs.idleUntil { Jobs.texts(list.window.decorView).contains("Grandma") }

        // Tapping a member brings up an action list that holds the delete entry; the confirm view
        // then sends the delete.
        Jobs.clickText(list, "Grandma")
        Jobs.idleUntil { "删除家人信息" in Jobs.listed(list) }
        Jobs.clickText(list, "删除家人信息")
        Jobs.idleUntil { Jobs.shown<View>(list, R.id.confirm) != null }
        (backend.records("members") as MutableList).removeAt(0) // the server drops the member it is asked to delete
        // Shortening the seeded list before confirming means the reload after the delete no longer
        // returns Grandma.
        Jobs.shown<View>(list, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.records("deleted").isNotEmpty() }
        Jobs.idleUntil { !Jobs.texts(list.window.decorView).contains("Grandma") }
        // Only the deleted member leaves the list; the other one stays.
        assertTrue(Jobs.texts(list.window.decorView).contains("Grandpa"))
    }
}
