/*
 * Lets the user pick an appointment date and a position from `positionList`, then passes both to a
 * caller-supplied callback once both are set. `init` loads the layout, and `onViewCreated` binds
 * `viewBinding` and wires the two pickers. These write the shared state (`cacheTime`,
 * `positionCodeBs` and the two text views). `show` wires the submit button to read that state back
 * and then opens the popup, so it must only be called after the view has been created.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.drake.tooltip.toast
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databinding.PopupSVStudentPositionBinding
import com.lorrovex.hyxs.ui.dialog.SheetBottomDialog
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 学生任职信息选择
 */
class SVStudentPositionPopup(fragment: Fragment, private val positionList: List<CodeBS>) : BasePopupWindow(fragment) {
    /**
     * Stays null until an entry is tapped in the bottom sheet, and submit refuses to continue
     * while it is null.
     */
    private var positionCodeBs: CodeBS? = null
    /**
     * Starts at construction time and is overwritten on every date choice, so reopening the picker
     * starts on the last chosen date.
     */
    private var cacheTime = System.currentTimeMillis()

    /**
     * The submit listener is replaced on each call, so only the callback from the most recent
     * `show` is ever invoked.
     */
    fun show(call: (time: String, codeBS: CodeBS) -> Unit) {
        viewBinding.tvCallSubmit.setOnClickListener {
            val time = viewBinding.tvTime.text.toString()
            val codeBS = positionCodeBs
            // If the date text is blank or no position has been chosen, a toast asks for both and
            // the popup stays open.
            if (time.isBlank() || codeBS == null) {
                "请选择任职时间及职务".toast()
                return@setOnClickListener
            }
            // The popup is dismissed first and the callback runs afterwards, with the validated
            // date string and entry.
            this.dismiss()
            call.invoke(time, codeBS)
        }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.viewBinding = PopupSVStudentPositionBinding.bind(contentView)
        viewBinding.vSelectTime.setOnClickListener {
            CardDatePickerDialog.builder(context)
                .setTitle("选择任职时间")
                // 设置默认选择时间（选中）
                .setDefaultTime(cacheTime)
                .showBackNow(false)
                .showFocusDateInfo(false)
                .setTouchHideable(false)
                // 年、月、日
                .setDisplayType(0, 1, 2)
                .setOnChoose { time ->
                    cacheTime = time
                    // Only the day part is displayed, while `cacheTime` keeps the full millisecond
                    // value that the picker returned.
                    val date = Date(time)
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    viewBinding.tvTime.text = simpleDateFormat.format(date)
                }
                .build()
                .show()
        }
        // The sheet labels come from `map` over `positionList` in the same order, so the tapped
        // index points back to the matching entry. The sheet shows `codeAllName`, but the field
        // shows `text`.
        viewBinding.vSelectPosition.setOnClickListener {
            SheetBottomDialog(context).set(
                "请选择职务",
                positionList.map { it.codeAllName }
            ) { index, _ ->
                this@SVStudentPositionPopup.positionCodeBs = positionList[index]
                viewBinding.tvPosition.text = positionList[index].text
            }.show()
        }
    }

    /**
     * 从底部滑入的显示动画
     */
    override fun onCreateShowAnimation(): Animation? {
        // Show and dismiss animations are mirrored: a 150 ms slide in from the bottom and a 150 ms
        // slide back out.
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig.FROM_BOTTOM
                    .duration(150)
            )
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig.TO_BOTTOM
                    .duration(150)
            )
            .toDismiss()
    }

    /**
     * Taps outside do not close the popup, so it closes through a valid submit.
     */
    init {
        setContentView(createPopupById(R.layout.popup_s_v_student_position))
        setKeyboardAdaptive(true)
        setOutSideDismiss(false)
    }

    /**
     * Assigned in `onViewCreated`; touching it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewBinding: PopupSVStudentPositionBinding
}
