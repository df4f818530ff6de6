/*
 * Shows a popup that slides up from the bottom, where a student reads one or more agreements, each
 * in its own tab as a web page, and then signs them through an API request. Tab titles and pages
 * are both built from the agreement list in the same order, so tab i always shows page i. Opening
 * the popup starts a five-second countdown that keeps the confirm button locked. Pressing confirm
 * sends the student's userKey to the sign endpoint and locks both buttons until the request
 * finishes. On success the popup closes and the callback passed to show runs.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.UserAgreement as UniversityAgreement
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databinding.PopupUniversityAgreementBinding
import com.lorrovex.hyxs.ext.bind
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.app.ui.fragment.WebPageFragment as WebFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class UniversityAgreementPopup(
    private val activity: AppCompatActivity,
    private val agreements: List<UniversityAgreement>,
    private val student: Student
) : BasePopupWindow(activity) {

    /**
     * Assigned in onViewCreated, and every click handler and button update below reads it, so
     * those must not run before the content view exists.
     */
    private lateinit var viewBinding: PopupUniversityAgreementBinding

    /**
     * Stored by show and run only after a successful signature.
     */
    private var callbackSuccess: (() -> Unit)? = null

    init {
        // The popup can take up to 90% of the app's screen height, while the pager below is fixed
        // at 70% to leave room for the tabs and buttons.
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.9f).toInt())
        setPriority(BasePopupWindow.Priority.HIGH)
        setOverlayMask(true)
        setContentView(createPopupById(R.layout.popup_university_agreement))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupUniversityAgreementBinding.bind(contentView)
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.tvConfirm.setOnClickListener { uploadAgreementSign() }

        // Tab titles come from the same agreement order as the fragments on the next line, which
        // keeps tab indexes and page indexes aligned.
        viewBinding.miTab.navigator = createNavAdapter(agreements.map { it.title })
        val fragments = agreements.map { WebFragment.newInstance(it.address) }
        val layoutParams = viewBinding.vWebContainer.layoutParams
        layoutParams.height = (ScreenUtils.getAppScreenHeight() * 0.7f).toInt()
        viewBinding.vWebContainer.layoutParams = layoutParams
        // Swiping is turned off, so a click on a tab title is the only way to change the page.
        viewBinding.vWebContainer.isUserInputEnabled = false
        // The limit equals the page count, so every agreement page stays loaded and switching tabs
        // does not rebuild a web page.
        viewBinding.vWebContainer.offscreenPageLimit = fragments.size
        viewBinding.vWebContainer.adapter = createFragmentAdapter(fragments)
        viewBinding.vWebContainer.bind(viewBinding.miTab)
    }

    override fun onCreateShowAnimation(): Animation? = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM.duration(300))
        .toShow()

    override fun onCreateDismissAnimation(): Animation? = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM.duration(300))
        .toDismiss()

    /**
     * Each title shows the text_gray color when unselected and text_black when selected, and
     * clicking it moves the pager to that title's index. The line indicator uses the main color.
     */
    private fun createNavAdapter(titles: List<String>) = CommonNavigator(context).apply {
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = ContextCompat.getColor(activity, R.color.text_gray)
                    selectedColor = ContextCompat.getColor(activity, R.color.text_black)
                    setOnClickListener {
                        viewBinding.vWebContainer.setCurrentItem(index)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(activity, R.color.x_main))
                }
        }
    }

    /**
     * The adapter returns the fragments built in onViewCreated by index instead of creating new
     * ones.
     */
    private fun createFragmentAdapter(
        fragments: List<WebFragment>
    ): FragmentStateAdapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(index: Int): Fragment = fragments[index]
    }

    private fun uploadAgreementSign() {
        uploadSubmitView(true)
        activity.lifecycleScope.apiRequest<String>(
            ApiServiceAddress.University.SIGN_USER_AGREEMENT,
            student.userKey
        ) {
            // The popup is dismissed before the callback runs, so the caller's next step happens
            // while the popup is closing.
            onSuccess {
                ToastHelper.success(optMessage(it))
                dismiss()
                callbackSuccess?.invoke()
            }
            onLoadEnd { message, _ ->
                onFailed?.invoke(1, message)
            }
            onFailed { _, error ->
                ToastHelper.error(error)
            }
            // The buttons go back to their idle state here, at the end of the request.
            onFinish {
                uploadSubmitView(false)
            }
        }
    }

    /**
     * While loading, both buttons are disabled and confirm turns gray with a busy label. This
     * stops the user from cancelling or submitting again in the middle of a request.
     */
    fun uploadSubmitView(isLoading: Boolean) {
        viewBinding.tvCancel.isEnabled = !isLoading
        viewBinding.tvConfirm.apply {
            isEnabled = !isLoading
            setBackgroundResource(
                if (isLoading) R.drawable.x_yuanjiao_20_gray
                else R.drawable.x_yuanjiao_20_blue
            )
            text = if (isLoading) "提交签署中..." else "同意并签署用户协议"
        }
    }

    /**
     * The callback must be given before showing, because a successful sign reads it.
     */
    fun show(callSuccess: () -> Unit) {
        callbackSuccess = callSuccess
        showPopupWindow()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Confirm stays disabled during a short reading countdown
        activity.lifecycleScope.launch {
            viewBinding.tvConfirm.apply {
                setBackgroundResource(R.drawable.x_yuanjiao_20_gray)
                isEnabled = false
                isInvisible = false
            }
            // The countdown shows 5, 4, 3, 2 and then 1, each for 1000 ms, so confirm unlocks
            // about five seconds after the popup is shown.
            for (i in 5 downTo 1) {
                viewBinding.tvConfirm.text = "请阅读用户协议 $i"
                delay(1000)
            }
            viewBinding.tvConfirm.apply {
                setBackgroundResource(R.drawable.x_yuanjiao_20_blue)
                text = "同意并签署用户协议"
                isEnabled = true
            }
        }
    }

}
