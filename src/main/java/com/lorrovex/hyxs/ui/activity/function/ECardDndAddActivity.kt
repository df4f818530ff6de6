/*
 * Edits one do-not-disturb entry, made of a set of weekdays plus a start and end time, and returns
 * it to the caller as an activity result. An existing entry and its list position arrive as intent
 * extras; when an entry is present, the form is prefilled and the labels read as modify, otherwise
 * as add. Weekdays come from a WeekPickerPopup and times from a picker limited to hour, minute and
 * second. Both update shared fields, which the submit button checks before packing a new DndItem
 * together with the original position.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.WeekPickerPopup
import com.loper7.date_time_picker.DateTimeConfig
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import app.binding.DetailPanelBinding
import java.util.Calendar

class ECardDndAddActivity : BaseBindActivity<DetailPanelBinding>() {

    companion object {}

    // 当前正在添加/编辑的数据，null 表示新增
    private var editingItem: ECardDndActivity.DndItem? = null
    /**
     * Set from the intent extra, it is -1 when the extra is absent and null when there is no
     * intent. It is sent back unchanged with the result.
     */
    private var position: Int? = null

    /**
     * Holds the current weekday selection. The popup callback or fillForm replaces it wholesale,
     * and it is handed to the result item as is.
     */
    private val selectedWeeks = ArrayList<Int>()
    /**
     * Picker milliseconds behind the times shown. A value of 0 means nothing has been chosen yet,
     * which makes the picker open at the current time.
     */
    private var startMillis: Long = 0
    private var endMillis: Long = 0

    override fun createViewBinding(): DetailPanelBinding = DetailPanelBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // When this extra is absent, editingItem stays null, which selects add mode for the labels
        // and skips the prefill.
        editingItem = intent?.getParcelableExtra("extra_dnd_data")
        position = intent?.getIntExtra("extra_dnd_position", -1)
        return super.shouldInit()
    }

    override fun initView() {

        title = if (editingItem == null) "新增免打扰" else "修改免打扰"
        viewBinding.countText.text = if (editingItem == null) "新 增" else "修 改"

        viewBinding.footerPanel.setOnClickListener {
            WeekPickerPopup(this@ECardDndAddActivity).show(
                selectedWeeks
            ) { list ->
                selectedWeeks.clear()
                selectedWeeks.addAll(list)
                viewBinding.statusText.text = ECardDndActivity.formatWeeks(selectedWeeks)
            }
        }

        viewBinding.bodyPanel.setOnClickListener {
            showDateTimePicker(true) { millis, text ->
                startMillis = millis
                viewBinding.ratingText.text = text
            }
        }
        viewBinding.headerPanel.setOnClickListener {
            showDateTimePicker(false) { millis, text ->
                endMillis = millis
                viewBinding.titleText.text = text
            }
        }

        viewBinding.countText.setOnClickListener {
            val startText = viewBinding.ratingText.text.toString()
            val endText = viewBinding.titleText.text.toString()
            // The checks run in a fixed order: weekdays, start, end, then ordering. The first
            // failure shows its toast and stops, and equal start and end values pass.
            if (selectedWeeks.isEmpty()) {
                showInfoToast("请选择星期")
                return@setOnClickListener
            }
            if (startText.isBlank()) {
                showInfoToast("请选择开始时间")
                return@setOnClickListener
            }
            if (endText.isBlank()) {
                showInfoToast("请选择结束时间")
                return@setOnClickListener
            }
            if (startMillis > endMillis) {
                showInfoToast("结束时间应大于开始时间")
                return@setOnClickListener
            }
            // The result item is built from the displayed time texts, not from the millis, and the
            // position is returned exactly as it was received.
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra(
                        "extra_dnd_data",
                        ECardDndActivity.DndItem(selectedWeeks, startText, endText)
                    )
                    .putExtra("extra_dnd_position", position)
            )
            finish()
        }

        fillForm()
    }

    private fun fillForm() {
        editingItem?.let { item ->
            viewBinding.statusText.text = ECardDndActivity.formatWeeks(item.weeks)
            viewBinding.ratingText.text = item.startTime
            viewBinding.titleText.text = item.endTime
            selectedWeeks.clear()
            selectedWeeks.addAll(item.weeks)
            // 解析已有时间
            val parts1 = item.startTime.split(":").mapNotNull { it.toIntOrNull() }
            if (parts1.size == 3) {
                val c = Calendar.getInstance()
                c.set(Calendar.HOUR_OF_DAY, parts1[0])
                c.set(Calendar.MINUTE, parts1[1])
                c.set(Calendar.SECOND, parts1[2])
                startMillis = c.timeInMillis
            }
            val parts2 = item.endTime.split(":").mapNotNull { it.toIntOrNull() }
            if (parts2.size == 3) {
                val c = Calendar.getInstance()
                c.set(Calendar.HOUR_OF_DAY, parts2[0])
                c.set(Calendar.MINUTE, parts2[1])
                c.set(Calendar.SECOND, parts2[2])
                endMillis = c.timeInMillis
            }
        }
    }

    private fun showDateTimePicker(
        isStart: Boolean,
        call: (Long, String) -> Unit,
    ) {
        val initMillis = if (isStart) startMillis else endMillis

        val dialog = CardDatePickerDialog.builder(this)
            .setTitle("选择${if (isStart) "开始" else "结束"}时间")
            .setDefaultTime(if (initMillis == 0L) System.currentTimeMillis() else initMillis)
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setTouchHideable(false)
            .setDisplayType(DateTimeConfig.HOUR, DateTimeConfig.MIN, DateTimeConfig.SECOND)
            .setOnChoose { millis ->
                val cal = Calendar.getInstance().apply { timeInMillis = millis }
                // The time is zero-padded to HH:mm:ss; for example, 9 h 5 min 3 s becomes
                // "09:05:03", the same form that fillForm parses back.
                val text = "${"%02d".format(cal.get(Calendar.HOUR_OF_DAY))}" +
                        ":${"%02d".format(cal.get(Calendar.MINUTE))}" +
                        ":${"%02d".format(cal.get(Calendar.SECOND))}"
                call(millis, text)
            }
            .build()
        dialog.show()
    }

}
