package com.lorrovex.hyxs.ui.activity.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.TabbedFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  修改密码
 */
class ModifyPasswordActivity: BaseBindActivity<TabbedFormBinding>(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    private var useSecurityQuestion = true
    private var hasSecurityQuestion = true

    // 安全问题类型
    private var userAnswerType =""


    override fun createViewBinding(): TabbedFormBinding
            = TabbedFormBinding.inflate(layoutInflater)


    override fun initData() {
        showLoadingPopupWithText("安全校验中")
        lifecycleScope.launch(Dispatchers.IO) {
            RequestCoroutine(
                ::configureUserAnswerRequest,
                ApiRequestCatalog.instance.getUserAnswerRequest(),
                getNowUser().userKey,
                ApiServices.instance.restfulService
            )
        }
    }

    override fun initView() {

        setTitle("修改密码")

        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("通过安全问题"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("通过原密码"))
        viewBinding.tabLayout.addOnTabSelectedListener(this)
        viewBinding.subtitleText.setOnClickListener(this)
        viewBinding.titleText.setOnClickListener(this)

    }


    private fun configureUserAnswerRequest(request: RequestCallbacks<JsonResponse>)
    {
        request.setOnParams {
            val ivsa = it.data.optJSONObject(0).optString("UserAnswerType")
            viewBinding.inputFive.text = ivsa
            userAnswerType = ivsa
        }
        request.setOnError { i, s ->
            showErrorWithCode(i, s)
            viewBinding.tabLayout.getTabAt(1)!!.select()
            hasSecurityQuestion = false
        }
        request.setOnFinally { dismissLoadingPopup() }
    }


    private fun changePasswordWithOldPassword(
        oldPassword: String,
        newPassword: String
    ) = lifecycleScope.launch(Dispatchers.IO) {
        RequestCoroutine(
            { configureChangeByOldRequest(newPassword, it) },
            ApiRequestCatalog.instance.getModifyPassRequest(),
            LocalKvStore.instance.getNowUser().userId,
            AppHelper.decryptString(oldPassword),
            AppHelper.decryptString(newPassword),
            ApiServices.instance.restfulService
        )
    }


    private fun configureChangeByOldRequest(newPassword: String, request: RequestCallbacks<String>)
    {
        request.setOnStart {
            showLoadingPopupWithText("正在修改密码")
        }
        request.setOnParams {
            val temp = LocalKvStore.instance.getNowUser()
            temp.password = newPassword
            LocalKvStore.instance.saveNowUser(temp)
            ToastHelper.showSuccess(request.parseMessage(it))
            finish()
        }
        request.setOnError { i, s -> showErrorWithCode(i, s) }
        request.setOnFinally { dismissLoadingPopup() }
    }


    private fun changePasswordWithAnswer(
        onewAnswer: String,
        newPassword: String
    ) = lifecycleScope.launch(Dispatchers.IO) {
        RequestCoroutine2(
            { configureChangeByAnswerRequest(newPassword, it) },
            ApiRequestCatalog.instance.getNewModifyPassRequest(),
            LocalKvStore.instance.getNowUser().userId,
            userAnswerType,
            onewAnswer,
            AppHelper.decryptString(newPassword),
            ApiServices.instance.restfulService
        )
    }


    private fun configureChangeByAnswerRequest(newPassword: String, request: RequestCallbacks<String>)
    {
        request.setOnStart {
            showLoadingPopupWithText("正在修改密码")
        }
        request.setOnParams {
            val temp = LocalKvStore.instance.getNowUser()
            temp.password = newPassword
            LocalKvStore.instance.saveNowUser(temp)
            ToastHelper.showSuccess(request.parseMessage(it))
            finish()
        }
        request.setOnError { i, s -> showErrorWithCode(i, s) }
        request.setOnFinally { dismissLoadingPopup() }
    }


    override fun onClick(v: View?) {
        when(v) {
            viewBinding.subtitleText -> {

                val oldPassword = viewBinding.inputTwo.text.toString().trim()
                val newPassword = viewBinding.inputThree.text.toString().trim()

                if (oldPassword.trim() != newPassword.trim()) {
                    showInfoToast("两次输入的密码不相同，请检查输入")
                    return
                }

                if (oldPassword.length < 6) {
                    showInfoToast("密码需大于等于6位")
                    return
                }


                if (useSecurityQuestion) {
                    val oldAnswer = viewBinding.inputOne.text.toString()

                    if ("" == oldAnswer) {
                        showInfoToast("请输入安全问题答案")
                        return
                    } else if ("" == userAnswerType) {
                        showErrorToast(getString(R.string.error_case) + "Answer is Null")
                        return
                    }

                    changePasswordWithAnswer(oldAnswer, oldPassword)

                } else {
                    val oldPassword2 = viewBinding.inputFour.text.toString()

                    if ("" == oldPassword2) {
                        showInfoToast("原密码不能为空")
                        return
                    }

                    changePasswordWithOldPassword(oldPassword2, oldPassword)

                }

            }

            viewBinding.titleText -> { finish() }
        }
    }



    override fun onTabSelected(tab: TabLayout.Tab) {

        if (tab.position == 0) {
            if (hasSecurityQuestion) {
                viewBinding.footerLayout.visibility = View.VISIBLE
                viewBinding.inputFour.visibility = View.GONE
                useSecurityQuestion = true
            } else {
                showInfoToast("暂未设置安全问题，当前只支持原密码修改")
                viewBinding.footerLayout.visibility = View.GONE
                viewBinding.inputFour.visibility = View.VISIBLE
                useSecurityQuestion = false
                viewBinding.tabLayout.getTabAt(1)!!.select()
            }
        } else {
            viewBinding.footerLayout.visibility = View.GONE
            viewBinding.inputFour.visibility = View.VISIBLE
            useSecurityQuestion = false
        }

    }
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }



}
