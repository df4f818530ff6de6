/*
 * Checks the aid-application screen end to end against a fake backend. One application is served
 * from GetSupports.ashx, the screen is opened through its function flag, and its rows and request
 * body are asserted. The kind button then starts the form activity. The test launches that
 * activity by hand from the captured intent and checks that it asks GetStudentByRelkey.ashx for
 * the student.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The aid applications list their state and kinds; each kind's button opens its form. */
@RunWith(RobolectricTestRunner::class)
class AidApplicationTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    @Test
    fun applicationsAreListedAndAKindOpensItsForm() {
        // The one application whose state, poverty type and support type must later appear as list
        // rows, the last two with their labels as prefixes.
        backend.array("GetSupports.ashx", "applications").add("applications", JSONObject().put("requestKey", "r1").put("requestState", "已通过")
            .put("requestType", "奖学金").put("requestPoorType", "一般困难").put("requestSupportType", "国家奖学金").put("requestTime", "2024-03-05"))
        Jobs.signIn("OFF_ZZSQ")
        val screen = Jobs.openFunction<FunZiZuShenQing>("OFF_ZZSQ")
        Jobs.idleUntil { "奖学金" in Jobs.listed(screen) }
        assertTrue(Jobs.listed(screen).containsAll(listOf("已通过", "贫困类型:一般困难", "资助类型:国家奖学金")))
        assertEquals("rel-1", backend.received.getValue("GetSupports.ashx").last().getString("relkey"))

        // The image2 button picks the kind; the form intent it starts is captured rather than run,
        // so the test starts it explicitly a few lines on.
        screen.findViewById<View>(R.id.image2).performClick()
        val form = shadowOf(screen).nextStartedActivity
        assertEquals(FunZiZuShenQingContent::class.java.name, form.component!!.className)
        assertEquals(3, form.getIntExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 0))
        val content = Jobs.start<FunZiZuShenQingContent>(form)
        assertEquals("助学金申请", content.findViewById<TitleBar>(R.id.layout_title).title.toString())
        Jobs.idleUntil { backend.received["GetStudentByRelkey.ashx"] != null }
        assertEquals("rel-1", backend.received.getValue("GetStudentByRelkey.ashx").single().getString("relkey"))
    }
}
