/*
 * Shows a bottom-sliding, masked form for entering a contact name and phone number, used both to
 * add a new entry and to edit an existing one. The content view is inflated in the constructor and
 * bound in onViewCreated, and show then reads that binding. show fills the title, optional name
 * field and any existing values, validates input on submit, and hands the trimmed name and phone
 * to the caller's callback. Keyboard adaptation is enabled so the form can stay visible while
 * typing.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupECardAddEditWhiteListBinding
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

// ==============================================================================
//
// 添加或编辑联系人手机号弹窗
//
// ==============================================================================
class ECardEditPhonePopup(context: Context) : BasePopupWindow(context) {

    //=========================================================================
    //
    // Fields
    //
    //=========================================================================

    // ViewBinding
    private lateinit var viewBinding: PopupECardAddEditWhiteListBinding

    //=========================================================================
    //
    // 构造方法
    //
    //=========================================================================

    init {
        // 设置View
        setContentView(createPopupById(R.layout.popup_e_card_add_edit_white_list))

        // 激活键盘监听
        setKeyboardAdaptive(true)

        // 启用遮罩
        setOverlayMask(true)
    }

    //=========================================================================
    //
    // 重写基本方法
    //
    //=========================================================================

    override fun onViewCreated(contentView: View) {
        // The binding is assigned only here and show reads it, so show works only once the content
        // view has been created.
        super.onViewCreated(contentView)

        // 绑定ViewBinding
        viewBinding = PopupECardAddEditWhiteListBinding.bind(contentView)
    }

    //=========================================================================
    //
    // 公开方法
    //
    //=========================================================================

    /**
     * 显示弹窗（开启动画）
     */
    fun show(title: String, titleColor: Int? = null, hideName: Boolean = false, data: Pair<String, String>? = null, call: (String, String) -> Unit) {
        // 设置标题
        viewBinding.tvTitle.apply {
            text = title

            // 设置颜色
            titleColor?.let {
                // titleColor is a color resource id resolved through ContextCompat; when it is
                // null the title keeps whatever color it already has.
                setTextColor(ContextCompat.getColor(context, it))
            }
        }

        // 更换布局
        viewBinding.tvName.visibility = if (hideName) View.GONE else View.VISIBLE
        // With hideName true both the label and the input are gone, and the submit check below
        // skips the name test.
        viewBinding.etName.visibility = if (hideName) View.GONE else View.VISIBLE

        // 设置数据
        data?.apply {
            // apply returns the non-null pair, so the elvis branch runs only when data is null;
            // that branch is a lambda invoked at once to set the add label instead of the edit
            // label.
            viewBinding.etName.setText(first)
            viewBinding.etPhone.setText(second)
            viewBinding.tvSubmit.text = "提交修改"
        } ?: {
            viewBinding.tvSubmit.text = "提交新增"
        }()

        // 设置确定监听器
        viewBinding.tvSubmit.setOnClickListener {
            // Both values are trimmed, so a name of only spaces counts as blank and the callback
            // never sees leading or trailing spaces.
            val name = viewBinding.etName.text.toString().trim()
            val phone = viewBinding.etPhone.text.toString().trim()

            // 合法性检测
            when {
                // Checks run in order and only the first failure is shown: a blank name and a bad
                // phone give only the name toast, and the name is tested only while its field is
                // visible.
                name.isBlank() && !hideName -> ToastHelper.info("请输入联系人姓名")
                !RegexUtils.isMobileSimple(phone) -> ToastHelper.info("请输入正确的电话号码")

                else -> {
                    // 关闭键盘
                    KeyboardUtils.close(viewBinding.etPhone)

                    // 关闭弹窗
                    dismiss()

                    // 回调数据
                    call(name, phone)
                }
            }
        }

        // The submit listener is replaced on each call, so only the callback from the latest show
        // receives data.
        showPopupWindow()
    }

    //=========================================================================
    //
    // 动画相关
    //
    //=========================================================================

    override fun onCreateShowAnimation(): Animation {
        // Show and dismiss use matching 150 ms slides, in from the bottom and back out to it.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }
}
