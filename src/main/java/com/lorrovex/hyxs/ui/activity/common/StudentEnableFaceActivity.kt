/*
 * Shows and changes whether face data collection and recognition is enabled for the current
 * student. The companion functions post to the core API: getUserFace reads the setting through
 * launchFaceEnable, and updateUserFace writes it, each reporting back through callbacks once its
 * coroutine scope finishes. initData loads the state into the switch, and initView wires the
 * switch listener that submits changes. The switch's R.id.switchToggle tag is shared state: code
 * sets it to true before changing isChecked, so the listener clears the tag instead of sending a
 * request.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.SettingSwitchBinding
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiConfig
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.PostRequestAction
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.FaceEnable
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.view.ext.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope

class StudentEnableFaceActivity : BaseBindActivity<SettingSwitchBinding>() {

    companion object {

        /**
         * 查询人脸采集及识别开关状态
         * @param activity 上下文
         * @param byUser 为 true 时以加载对话框方式请求
         * @param onError 查询失败回调
         * @param onResult 查询结果回调: (是否启用, 状态码)
         */
        fun launchFaceEnable(
            activity: BaseActivity,
            byUser: Boolean,
            onError: () -> (Unit) = {},
            onResult: (Boolean, Int) -> (Unit)
        ) = if (byUser) {
            // With byUser true the query runs in a scope that shows a loading dialog, otherwise in
            // a lifecycle-bound network scope; both branches call getUserFace.
            activity.scopeDialog {
                getUserFace(activity, this, onResult)
            }
        } else {
            // Either branch yields a scope whose finally block calls onError only when the scope
            // ended with a throwable, such as the ApiException thrown by getUserFace.
            activity.scopeNetLife {
                getUserFace(activity, this, onResult)
            }
        }.finally { throwable ->
            if (throwable != null) onError.invoke()
        }


        /**
         * 跳转《学生人脸数据采集及识别告知书》
         */
        fun openAgreement(activity: AppCompatActivity) {
            WebActivity.launcher.start(
                activity,
                "示例学堂 《学生人脸数据采集及识别告知书》",
                "https://www.campus-app.example/face_agreement.html",
                false,
                false,
                false,
            )
        }

        fun updateUserFace(activity: BaseActivity, enableFace: Boolean, onResult: (Boolean) -> Unit) =
            activity.scopeNetLife {
                // The field names are listed in the same order as the values passed to
                // writeJsonBody below: relKey, the literal userType "0", and 1 or 0 for
                // enableFace.
                val request = ApiCoreRequest(
                    "UserFace/AddUserFace",
                    arrayOf("relKey", "userType", "enableFace")
                )
                val block: BodyRequest.(ApiRequest) -> Unit = {
                    writeJsonBody(it, activity.student.relKey, "0", if (enableFace) 1 else 0)
                }
                val resp = Post<ApiResponse<*>>(
                    "https://core.campus-app.example/api/" + request.function,
                    null,
                    PostRequestAction(block, request)
                ).await()
                // Only code 0 counts as success. Any other code shows a toast and throws, with a
                // fallback text when the message is blank, so the finally block sees a throwable.
                if (resp.code == 0) {
                    activity.showMessage(resp.message)
                } else {
                    activity.showErrorToast(resp.message)
                    throw ApiException(resp.message.ifBlank { "未知异常" })
                }
            }.finally {
                // onResult gets true only when the scope completed without a throwable, and the
                // switch listener uses this to keep or roll back the toggle.
                onResult(it == null)
            }

        private suspend fun getUserFace(
            activity: BaseActivity,
            scope: CoroutineScope,
            onResult: (Boolean, Int) -> (Unit)
        ) {
            val request = ApiCoreRequest("UserFace/GetUserFace", arrayOf("relKey"))
            val block: BodyRequest.(ApiRequest) -> Unit = {
                writeJsonBody(it, LocalKvStore.currentStudent.relKey)
            }
            val resp = scope.Post<ApiResponse<FaceEnable>>(
                "https://core.campus-app.example/api/" + request.function,
                null,
                PostRequestAction(block, request)
            ).await()
            // Codes 0 and 1 are both accepted. A code below 0 or from 2 up shows a toast and
            // throws, which makes launchFaceEnable call onError.
            if (resp.code < 0 || resp.code >= 2) {
                activity.showErrorToast(resp.message)
                throw ApiException(resp.message.ifBlank { "未知异常" })
            }
            // The setting counts as enabled only for code 0 with enableFace equal to "1". For
            // example, code 1 gives onResult(false, 1), and code 0 with enableFace "0" gives
            // onResult(false, 0).
            onResult(resp.code == 0 && resp.data.enableFace == "1", resp.code)
        }
    }

    override fun createViewBinding() = SettingSwitchBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()

        val byUser = true
        // Loads under a dialog. On failure the user is asked whether to retry, and confirming
        // calls initData again, which reruns super.initData as well.
        launchFaceEnable(this, byUser, {
            //查询失败先弹窗提示，重试还是调用 initData
            ConfirmPopup(this)
                .setContent("获取人脸数据采集及识别设置失败，是否重试？")
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        initData()
                    }
                }).showConfirm()
        }) { isEnable, _ ->
            viewBinding.toggleSwitch.apply {
                if (isEnable) {
                    // Marks the coming isChecked change as made by code so the listener skips the
                    // update request; the tag is set only when the loaded state is enabled.
                    setTag(R.id.switchToggle, true)
                }
                // The switch becomes usable only here, after the state has loaded.
                isEnabled = true
                isChecked = isEnable
            }
            updateFaceStatusText(isEnable)
        }
    }

    override fun initView() = with(viewBinding) {
        setTitle("人脸数据采集设置")

        GlideHelper.loadAvatar(
            ApiConfig.imageUrl(this@StudentEnableFaceActivity.student.teaKey),
            iconImage,
            transformType = GlideHelper.TransformType.ROUNDED
        )
        // Shows the teacher name, two spaces, then the organisation name in the theme colour at
        // 75% size.
        secondaryText.text = spannable {
            text(this@StudentEnableFaceActivity.student.teaName)
            text("  ")
            span(this@StudentEnableFaceActivity.student.orgName) {
                color(ContextCompat.getColor(this@StudentEnableFaceActivity, R.color.myColorTheme))
                relativeSize(.75f)
            }
        }
        primaryText.text = this@StudentEnableFaceActivity.student.enterpriseName

        valueText.text = spannable {
            text("关闭人脸采集及识别功能后学生将无法使用")
            " 人脸识别门禁/人脸识别消费 ".color(ContextCompat.getColor(this@StudentEnableFaceActivity, R.color.md_red_800))
            text("等人脸识别相关功能(学生校园卡使用不受影响)。")
            newline()
            text("(受数据同步影响，开关该功能可能存在一定延迟)")
        }


        // A change counts as the user's when the tag is absent or not true.
        toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            //标记为 true 时表示由代码设置的状态，仅清除标记，不提交请求
            val byUser = buttonView.getTag(R.id.switchToggle) == null || (buttonView.getTag(R.id.switchToggle) as? Boolean ?: false) == false
            if (byUser) {
                // Disabled while the request runs so the user cannot toggle again before it
                // finishes; it is re-enabled in the callback on success or failure.
                viewBinding.toggleSwitch.isEnabled = false
                updateUserFace(this@StudentEnableFaceActivity, isChecked) { success ->
                    if (success) {
                        updateFaceStatusText(isChecked)
                    } else {
                        // On failure the switch is tagged and flipped back. The listener then
                        // fires for the reverted state, clears the tag and sends nothing, and the
                        // status text keeps the old state.
                        toggleSwitch.apply {
                            setTag(R.id.switchToggle, true)
                            this.isChecked = !isChecked
                        }
                    }
                    viewBinding.toggleSwitch.isEnabled = true
                }
            } else {
                // Clearing the tag means the next change is treated as the user's unless code tags
                // it again.
                buttonView.setTag(R.id.switchToggle, null)
            }
        }

        vShowAgreement.setDebouncedClickListener {
            openAgreement(this@StudentEnableFaceActivity)
        }
    }

    /**
     * 更新人脸数据采集状态文本
     */
    private fun updateFaceStatusText(isEnableFace: Boolean) {
        // Text, text colour and background all follow the same flag: green styles when enabled,
        // gray when disabled.
        viewBinding.tertiaryText.apply {
            text = if (isEnableFace) "已开启" else "已关闭"
            setTextColor(ContextCompat.getColor(this@StudentEnableFaceActivity, if (isEnableFace) R.color.md_green_500 else R.color.gray))
            setBackgroundResource(if (isEnableFace) R.drawable.bg_status_green else R.drawable.bg_status_gray)
        }
    }

}
