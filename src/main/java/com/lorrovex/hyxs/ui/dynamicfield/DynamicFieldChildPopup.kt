/*
 * A full-height popup that edits a list of dynamic fields at a given nesting level. It slides in
 * from the right, and deeper levels are drawn narrower. show() stores the callbacks, sets which
 * buttons are visible, binds the models to the list and displays the popup; it reads viewBinding,
 * which is assigned only in onViewCreated. Before each showing, a SHA1 of every field value is
 * recorded. At the top level, pressing back compares that snapshot with a fresh hash and asks
 * whether to save.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.setModels
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupSVRecordChildBinding
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlin.math.min

/**
 * The host must be a Fragment or an Activity to supply the popup's context; any other
 * LifecycleOwner throws IllegalArgumentException.
 */
class DynamicFieldChildPopup(
    private val host: LifecycleOwner,
    private val titleName: String,
    private val models: List<DynamicField<*>>,
    private val level: Int,
    private val enable: Boolean = true
) : BasePopupWindow(
    when (host) {
        is Fragment -> host.requireContext()
        is Activity -> host
        else -> throw IllegalArgumentException()
    }
) {

    private lateinit var viewBinding: PopupSVRecordChildBinding
    // Only level 0 shows the submit button and checks for unsaved changes on back.
    private val isTopLevel get() = level == 0

    private var onModifyCallback: () -> Unit = {}
    internal var onRemoveCallback: () -> Unit = {}

    // 窗口是否有修改
    private var dataSHA = ""

    // For each field in order, the value's string is appended, with null giving "null". For IChild
    // fields, the hash of each child table is appended instead, recursively. The hash of the whole
    // concatenation is returned, so nested edits change the top-level hash.
    private fun calculateSHA(fields: List<DynamicField<*>>): String {
        var allValue = ""
        fields.forEach {
            if (it is DynamicField.IChild<*>) {
                for (list in it.childTableList) {
                    allValue += calculateSHA(list)
                }
            } else {
                allValue += "${it.value}"
            }
        }

        return EncryptUtils.encryptSHA1ToString(allValue)
    }

    init {
        val layout = createPopupById(R.layout.popup_s_v_record_child)
        setContentView(layout)
        setOverlayMask(true)
        setOutSideDismiss(false)
        // 控制层级往右偏移
        val rightOffset = 18.dpInt * (min(2, level) + 1)
        setMaxWidth(ScreenUtils.getAppScreenWidth() - rightOffset)
        setHeight(ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight())

        // 键盘高度变化监听
        setOnKeyboardChangeListener { keyRect, height ->
            // 算出应该有的高度并更新
            val newHeight =
                ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - (keyRect?.let { it.bottom - it.top }
                    ?: 0)
            update(width.toFloat(), newHeight.toFloat())
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        viewBinding = PopupSVRecordChildBinding.bind(contentView)

        // enable is passed through so that fields in a disabled popup are not editable.
        viewBinding.rvMain.initDynamicFieldRv<Any?>(host, level, enable = enable) {}
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.ivDel.setOnClickListener {
            ShowAlertPopup(context)
                .setTitle("确定删除该记录？")
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        // The popup is dismissed before the caller's callback runs.
                        dismiss()
                        onRemoveCallback()
                    }

                    override fun onCancel() {}
                }).show()
        }
        viewBinding.tvSubmit.setOnClickListener {
            dismiss()
            onModifyCallback()
        }

    }


    // 界面初次展示的时候回记录数据的SHA1，表示最原始的样子，之后用于判断在退出时数据有没有被修改
    override fun onBeforeShow(): Boolean {
        // The snapshot is retaken on every showing, so it reflects the models as they were when
        // this showing began.
        dataSHA = calculateSHA(models)
        return super.onBeforeShow()
    }


    /**
     * @param addedModel 是否是添加新数据的模式
     * @param parentUnique 是否是唯一的项目，如果是将无法删除
     * @param onDismissCallback 当Popup被销毁时的回调
     * @param onRemoveCallback Popup内容被移除时的回调
     * @param onModifyCallback Popup内容被修改提交后的回调
     */
    fun show(
        addedModel: Boolean,
        parentUnique: Boolean = false,
        onDismissCallback: (() -> Unit)? = null,
        onRemoveCallback: () -> Unit = {},
        onModifyCallback: () -> Unit,
    ): DynamicFieldChildPopup {
        this.onRemoveCallback = onRemoveCallback
        this.onModifyCallback = onModifyCallback
        if (onDismissCallback != null)
            setOnDismissListener(object : OnDismissListener() {
                override fun onDismiss() {
                    onDismissCallback()
                }
            })
        with(viewBinding) {
            // INVISIBLE keeps the delete icon's space in the layout. Delete is hidden when adding,
            // when the parent is unique, or when editing is disabled.
            ivDel.visibility = if (addedModel || parentUnique || !enable) View.INVISIBLE else View.VISIBLE
            tvSubmit.visibility =
                if (isTopLevel && (addedModel || models.any { it.editor })) View.VISIBLE else View.GONE
            tvSubmit.text = (if (addedModel) "添 加" else "修 改")
            tvTitle.text = titleName
            rvMain.setModels(models)
        }
        showPopupWindow()
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_RIGHT.duration(300))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_RIGHT.duration(300))
            .toDismiss()
    }

    // 调用自己的判断的销毁事件，这里根据数据有无修改来决定是否保存
    override fun onBackPressed(): Boolean {
        // Closing the keyboard is wrapped in runCatching, so any exception it throws does not stop
        // back handling.
        runCatching {
            if (KeyboardUtils.isOpen())
                KeyboardUtils.close(viewBinding.root)
        }
        // Nested levels skip the change check and fall through to the base handler.
        if (isTopLevel && dataSHA != calculateSHA(models)) {
            ShowAlertPopup(context)
                .setTitle("是否保存？")
                .setContent("数据已被修改，是否保存？")
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        dismiss()
                        onModifyCallback()
                    }

                    // Cancel discards the edits by dismissing without calling onModifyCallback.
                    override fun onCancel() = dismiss()
                })
                .show()
            // Returns false without calling the base handler, leaving dismissal to the alert's
            // buttons.
            return false
        }

        return super.onBackPressed()
    }

}
