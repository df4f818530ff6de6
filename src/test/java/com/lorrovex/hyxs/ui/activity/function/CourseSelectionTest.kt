/*
 * Drives the subject-selection screen against a fake task list, a choice store and a history list.
 * Each choice is built from two groups of check boxes, the first taking one subject and the second
 * two. A pick beyond that is refused with a toast naming what is already checked. A submit shows a
 * confirm dialog once both choices are full and differ, and confirming sends the task key with
 * each choice.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.widget.CheckBox
import com.lorrovex.hyxs.Jobs
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.widget.RoundCheckBottomGroup
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Course selection: the open task shows; a group refuses more subjects than it takes; two choices that are the same are refused; a valid pair is sent. */
@RunWith(RobolectricTestRunner::class)
class CourseSelectionTest {
    private val backend = Jobs.backend()

    @After
    fun tearDown() = Jobs.stop(backend)

    /** The subject buttons the layout gives a group, by their text. */
    private fun RoundCheckBottomGroup.pick(vararg subjects: String) = subjects.map { s -> (0 until childCount).map { getChildAt(it) as CheckBox }.single { it.text == s } }

    @Test
    fun aTaskShowsAndAChoiceIsCheckedThenSent() {
        backend.list("api/SchedulingClasses#8", "tasks").add("tasks", JSONObject().put("TackKey", "k-1").put("TackName", "高一选科")
            .put("TackObject", "c1").put("TackObjectName", "高一1班").put("Remark", "按意向选择").put("BeginTime", "2026-11-01 08:00:00")
            .put("EndTime", "2026-11-30 18:00:00").put("CreateTime", "").put("Status", "1").put("StatusName", "").put("row_number", 1))
        backend.store("api/SchedulingClasses#9", "choices")
        Jobs.signIn("OFF_ZBXKGL")

        val screen = Jobs.openFunction<NewCollegeEntranceExaminationActivity>("OFF_ZBXKGL")
        Jobs.idleUntil { screen.binding.labelFour.text.isNotEmpty() }
        assertEquals(listOf("高一选科", "高一1班", "按意向选择"), with(screen.binding) { listOf(labelFour, labelSix, labelSeven).map { it.text.toString() } })

        with(screen.binding) {
            val one = optionGroupOne.pick("物理", "历史")
            val two = optionGroupTwo.pick("化学", "生物", "地理")
            val three = optionGroupThree.pick("物理", "历史")
            val four = optionGroupFour.pick("化学", "生物", "地理")
            // First choice: 物理, then 化学 and 生物.
            one[0].performClick(); two[0].performClick(); two[1].performClick()
            // A group takes no more subjects than a choice holds: one of the first group, two of the second.
            one[1].performClick()
            assertEquals("已选择了物理, 再次点击可取消选择", Jobs.lastToast())
            two[2].performClick()
            assertEquals("已选择了化学 生物, 再次点击可取消选择", Jobs.lastToast())
            assertEquals(listOf(false, false), listOf(one[1].isChecked, two[2].isChecked))
            // The second choice copies the first, 物理/化学 生物.
            three[0].performClick(); four[0].performClick(); four[1].performClick()
            labelThree.performClick()
            assertEquals("第一意向与第二意向不能相同", Jobs.lastToast())
            // Two idle passes let any queued dialog show before the assertion that no confirm
            // dialog appeared.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            assertNull(Jobs.shown<View>(screen, R.id.confirm))

            // Unchecking 生物 and checking 地理 makes the second choice 物理/化学 地理, so the submit now
            // reaches the confirm dialog.
            four[1].performClick(); four[2].performClick()
            labelThree.performClick()
        }
        Jobs.idleUntil { Jobs.shown<View>(screen, R.id.confirm) != null }
        Jobs.shown<View>(screen, R.id.confirm)!!.performClick()
        Jobs.idleUntil { backend.received["api/SchedulingClasses#9"] != null }
        val sent = backend.received.getValue("api/SchedulingClasses#9").single()
        // Each choice is sent as the first group's subject, a slash, then the second group's
        // subjects joined by a space.
        assertEquals(listOf("k-1", "物理/化学 生物", "物理/化学 地理"), listOf("TackKey", "FirstChoice", "SecondChoice").map { sent.getString(it) })
    }

    @Test
    fun theTitleBarOpensTheTasksChoiceHistory() {
        backend.list("api/SchedulingClasses#8", "tasks").add("tasks", JSONObject().put("TackKey", "k-1").put("TackName", "高一选科")
            .put("TackObject", "c1").put("TackObjectName", "高一1班").put("Remark", "").put("BeginTime", "2026-11-01 08:00:00")
            .put("EndTime", "2026-11-30 18:00:00").put("CreateTime", "").put("Status", "1").put("StatusName", "").put("row_number", 1))
        backend.list("api/SchedulingClasses#15", "history").add("history", JSONObject().put("Key", "h-1").put("Title", "第一次选科")
            .put("Content", "物理/化学 生物").put("Time", "2026-11-02 09:00:00"))
        Jobs.signIn("OFF_ZBXKGL")
        val screen = Jobs.openFunction<NewCollegeEntranceExaminationActivity>("OFF_ZBXKGL")
        Jobs.idleUntil { screen.binding.labelFour.text.isNotEmpty() }
        // onRightClick is called directly with a fresh TitleBar, and it starts the history
        // activity for the task.
        screen.onRightClick(com.hjq.bar.TitleBar(screen))
        val history = Jobs.start<NewCollegeEntranceExaminationHistoryActivity>(org.robolectric.Shadows.shadowOf(screen).nextStartedActivity)
        Jobs.idleUntil { "物理/化学 生物" in Jobs.listed(history) }
        org.junit.Assert.assertTrue("第一次选科" in Jobs.listed(history))
        assertEquals("k-1", backend.received.getValue("api/SchedulingClasses#15").single().getString("TackKey"))
    }
}
