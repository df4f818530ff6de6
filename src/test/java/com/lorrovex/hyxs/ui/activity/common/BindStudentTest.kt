package com.lorrovex.hyxs.ui.activity.common

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.activity.LoginActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3 (bind): an account with no student is sent from login to binding, which lists the backend's schools. */
@RunWith(RobolectricTestRunner::class)
class BindStudentTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun anAccountWithoutAStudentBindsOneFromTheBackendsSchools() {
        backend.addUnboundAccount("13900000000", "pw2", "user-9").array("GetCategoryEnp.ashx", "schools")
            .add("schools", JSONObject().put("EnterpriseKey", "school-1").put("EnterpriseName", "第一中学"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        with(login.binding) {
            valueInput.setText("13900000000"); nameInput.setText("pw2"); checkBox.isChecked = true
            label1.performClick()
        }
        Jobs.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals("user-9", intent.getStringExtra("ec_data"))

        val bind = Jobs.start<BindStudentActivity>(intent)
        bind.findViewById<EditText>(R.id.document)!!.performClick()
        Jobs.idleUntil { Jobs.shown<RecyclerView>(bind, R.id.recycler)?.let { Jobs.texts(it).contains("第一中学") } == true }
        Jobs.shown<RecyclerView>(bind, R.id.recycler)!!.getChildAt(0).performClick()
        Jobs.idleUntil { bind.findViewById<EditText>(R.id.document)!!.text.toString() == "第一中学" }
    }
}
