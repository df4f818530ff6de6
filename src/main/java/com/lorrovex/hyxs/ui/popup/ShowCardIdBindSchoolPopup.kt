/*
 * Collects a student's ID card number and name, checks them locally, then queries the server with
 * a school key and passes the first matching record to an OnStateListener. Callers chain
 * setSchoolKey and setOnDialogStateListener before showing the popup, and submit refuses to send
 * anything while the key is blank. The isSuccess flag is set in the success callback and read by
 * the dismiss listener, so onCancel fires only when the popup closes without a match.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddressForOutdated
import com.lorrovex.hyxs.databean.CardIdNameBean
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.helper.regex.RegexIDCard
import com.lorrovex.hyxs.interfaces.OnStateListener
import razerdp.basepopup.BasePopupWindow

class ShowCardIdBindSchoolPopup(private val activity: AppCompatActivity) : BasePopupWindow(activity) {

    private lateinit var etCardId: EditText

    private lateinit var etName: EditText

    private val loadingPopup: LoadingPopup by lazy {
        LoadingPopup(activity, "绑定提交中...")
    }

    private var onDialogStateListener: OnStateListener<CardIdNameBean>? = null

    /**
     * Set to true only in the request's success branch, after a non-empty result.
     */
    private var isSuccess = false

    init {
        //设置 contentView
        setContentView(createPopupById(R.layout.popup_cardid_bind_school))

        setOverlayMask(true)
        setKeyboardAdaptive(true)
        // Caps the width at 80% of the app screen width, so a 1080 px wide screen gives at most
        // 864 px.
        setMaxWidth((ScreenUtils.getAppScreenWidth() * 0.8).toInt())
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                // The dismiss() call in onSuccess also reaches this listener, and isSuccess is
                // already true by then, so no cancel is reported after a match.
                if (!isSuccess && onDialogStateListener != null) {
                    onDialogStateListener?.onCancel()
                }
            }
        })
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        etCardId = findViewById(R.id.et_cardid)
        etName = findViewById(R.id.etName)

        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }

        // Opens the keyboard on the name field, not on the card field.
        KeyboardUtils.showSoftInput(etName)
    }

    /**
     * Starts empty, so submit stops with an error toast until setSchoolKey supplies a non-blank
     * value.
     */
    private var schoolKey: String = ""


    fun setSchoolKey(schoolKey: String): ShowCardIdBindSchoolPopup {
        this.schoolKey = schoolKey
        return this
    }

    fun setOnDialogStateListener(onDialogStateListener: OnStateListener<CardIdNameBean>?): ShowCardIdBindSchoolPopup {
        this.onDialogStateListener = onDialogStateListener
        return this
    }

    private fun submit() {

        if (schoolKey.isBlank()) {
            ToastHelper.error("未配置学校Key")
            return
        }

        // Spaces are removed from both inputs, so a field holding only spaces becomes empty and
        // fails the completeness check below.
        val cardId = etCardId.text.toString().replace(" ", "")
        val name = etName.text.toString().replace(" ", "")

        if (StringUtils.isEmpty(cardId) || StringUtils.isEmpty(name)) {
            ToastHelper.info("请输入完整的学生身份证号及姓名")
            return
        }

        val regex = RegexIDCard.idCardValidate(cardId)

        // A non-blank return from idCardValidate is treated as the error text to show, and a blank
        // one means the number passed.
        if (regex.isNotBlank()) {

            ToastHelper.info(regex)

            return
        }


        // Arguments go in the order school key, card number, name, and the loading popup spans
        // onStart to onFinish.
        activity.lifecycleScope.apiRequest<ApiResponse<List<CardIdNameBean>>>(
            ApiServiceAddressForOutdated.getDataByIdName, schoolKey, cardId, name
        ) {

            onStart {
                loadingPopup.show()
            }

            onSuccess {

                val first = it.data.firstOrNull()
                if (first == null) {
                    ToastHelper.info("未查询到匹配的学生信息")
                    return@onSuccess
                }

                isSuccess = true

                ToastHelper.success("验证成功")

                // Only the first item of the returned list is passed on; an empty list keeps the
                // popup open instead.
                onDialogStateListener?.onSuccess(
                    first
                )

                dismiss()
            }

            onLoadEnd { message, _ ->
                ToastHelper.info(message)
            }

            onFailed { code, message ->
                ToastHelper.error("$code , $message")
            }

            onFinish {
                // Runs after the outcome callbacks, so the loading popup is hidden whether the
                // request succeeded or failed.
                if (loadingPopup.isShowing)
                    loadingPopup.dismiss()
            }
        }


    }
}
