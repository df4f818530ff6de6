/*
 * Lets a student view, edit and submit four admission inputs: score, province, type and rank. On
 * start it loads the saved setting into both the card texts and the private fields. Each card
 * opens a popup that writes back to its text view and its field. The submit card validates the
 * fields, and a confirm dialog then triggers the request. A successful reply caches the new
 * setting alongside the previously cached lists, returns it to the caller as "ec_data" and closes
 * the screen.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.binding.CardGridBinding
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityUserSetting
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.CodeSelectPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.InputPopup
import com.lorrovex.hyxs.ui.popup.SearchCodePopup
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UniversityPersonalSettingActivity : BaseBindActivity<CardGridBinding>() {
    /** 分数 */
    private var score: String = ""

    /** 省份 */
    private var provinceCode: String = ""

    /** 类型 */
    private var typeCode: String = ""

    /** 位次 */
    private var rank: String = ""

    /** 省份弹窗 */
    private val provincePopup by lazy {
        // Created once on first use and reused on every later tap.
        SearchCodePopup(activity, "搜索省份", "请输入省份名称搜索", "U-XZQH")
    }

    /** 类型弹窗 */
    private val typePopup by lazy {
        CodeSelectPopup(activity, "U-LKWK")
    }

    override fun createViewBinding(): CardGridBinding {
        return CardGridBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadPersonalSetting()
    }

    /**
     * Cards pair with their text views as follows: cardThree/priceView for score,
     * cardOne/titleView for province, cardFour/tagView for type, cardTwo/subtitleView for rank.
     */
    override fun initView() {
        setTitle("个人设置")

        // 分数
        viewBinding.cardThree.setOnClickListener { showScoreDialog() }

        // 省份
        viewBinding.cardOne.setOnClickListener { showProvincePicker() }

        // 类型
        viewBinding.cardFour.setOnClickListener { showTypePicker() }

        // 位次
        viewBinding.cardTwo.setOnClickListener { showRankDialog() }

        // 提交
        viewBinding.stockView.setOnClickListener { validateAndConfirm() }
    }

    /** 显示分数输入 */
    private fun showScoreDialog() {
        InputPopup(activity)
            .setTitleText("设置分数")
            .setInputText(score)
            .setInputHint("请输入您的分数")
            .disableOutsideDismiss()
            .setRequired(true)
            .setLineCount(1)
            .setOnConfirmListener { value ->
                val float = value.toFloatOrNull()
                if (float == null) {
                    showInfoToast("请输入正确的分数")

                    return@setOnConfirmListener
                }

                // Re-parses the raw text as BigDecimal and formats it to two decimals. For
                // example, "612.456" becomes "612.46" and "600" becomes "600.00". The same text
                // goes to the view and to score, so what is submitted matches what is shown.
                val format = DecimalFormat("0.00").format(value.toBigDecimal())

                viewBinding.priceView.text = format
                score = format
            }
            .showPopupWindow()
    }

    /** 显示省份选择 */
    private fun showProvincePicker() {
        // Only registers the selection callback. A chosen item puts its name on the card and its
        // code in provinceCode.
        provincePopup.setOnItemClickListener { _, item ->
            viewBinding.titleView.text = item.codeName
            provinceCode = item.codeALLID
        }
    }

    /** 显示类型选择 */
    private fun showTypePicker() {
        // The callback stores the item's name for display and its code for submission.
        typePopup.show { item ->
            viewBinding.tagView.text = item.codeName
            typeCode = item.codeALLID
        }
    }

    /** 显示位次输入 */
    private fun showRankDialog() {
        InputPopup(activity)
            .setTitleText("设置位次")
            .setInputText(rank)
            .setInputHint("请输入您的位次")
            .disableOutsideDismiss()
            .setRequired(true)
            .setLineCount(1)
            .setOnConfirmListener { value ->
                try {
                    // toInt throws on input such as "12.5" or "abc", which the catch below turns
                    // into a toast. "0012" parses to 12 and is stored as "12".
                    val asRank = value.toInt()

                    // Zero and negative values are refused, leaving the previous rank unchanged.
                    if (asRank <= 0) {
                        showInfoToast("请输入正确的位次")

                        return@setOnConfirmListener
                    }

                    viewBinding.subtitleView.text = asRank.toString()

                    rank = asRank.toString()
                } catch (_: Exception) {
                    showInfoToast("请输入正确的位次")

                    return@setOnConfirmListener
                }
            }
            .showPopupWindow()
    }

    /** 加载个人设置 */
    private fun loadPersonalSetting() {
        showLoadingView()

        // Runs in lifecycleScope, so the callbacks stop once the activity is destroyed.
        UniversitySettingHelper.getPersonalSetting(student.relKey, lifecycleScope) {
            // Caches the whole returned data, then copies each user value into both its card and
            // its field. Inside apply, bare names refer to the user object, hence the this@
            // qualifier when assigning the activity's fields.
            onParams = {
                UniversitySettingHelper.saveUniversitySetting(it.data)

                it.data.user.apply {
                    viewBinding.priceView.text = score

                    this@UniversityPersonalSettingActivity.score = score


                    viewBinding.titleView.text = provinceText

                    provinceCode = province


                    viewBinding.tagView.text = typeText

                    this@UniversityPersonalSettingActivity.typeCode = type


                    // A blank or "-1" rank leaves the rank card and field empty, so validation
                    // still asks for one.
                    if (rank.isNotBlank() && rank != "-1") {
                        viewBinding.subtitleView.text = rank

                        this@UniversityPersonalSettingActivity.rank = rank
                    }
                }
            }

            // This branch clears the cached setting.
            onSuccess = { _, _ ->
                UniversitySettingHelper.saveUniversitySetting(null)
            }

            onError = { errCode, msg -> showErrorWithCode(errCode, msg) }

            // Runs after either outcome to remove the loading view.
            onFinally = { hideStateViews() }
        }
    }

    /** 提交设置 */
    private fun submitData() {
        showLoadingPopupWithText("提交数据中")

        val request = UniversityApi.getUniversityScore()

        // Positional arguments go in this order: relKey, score, province code, type code, rank.
        lifecycleScope.apiRequest<String>(
            request,
            student.relKey, score,
            provinceCode, typeCode,
            rank
        ) {
            configureApiRequest(this)
        }
    }

    /** 配置请求 */
    private fun configureApiRequest(callbacks: RequestCallbacks<String>) {
        // Builds the record from the field codes and the displayed names. It keeps the other lists
        // from the previous cache, which are null if nothing was cached, and hands the record back
        // through the result intent.
        callbacks.onParams = { msg ->
            val outData = UniversityUserSetting(
                provinceCode,
                viewBinding.titleView.text.toString(),
                score,
                typeCode,
                viewBinding.tagView.text.toString(),
                student.relKey,
                viewBinding.subtitleView.text.toString()
            )

            val userSettingData = UniversitySettingHelper.loadUniversitySetting()

            UniversitySettingHelper.saveUniversitySetting(
                UniversityUserSettingData(
                    outData,
                    userSettingData?.provinceData,
                    userSettingData?.specialitiesRelationData,
                    userSettingData?.unSpecialitiesRelationData,
                    userSettingData?.unvCateData,
                    userSettingData?.speCateData
                )
            )

            setResult(
                RESULT_OK,
                Intent().putExtra("ec_data", outData)
            )

            lifecycleScope.launch {
                // The loading popup stays up for one second before the success toast and finish.
                // Because it runs in lifecycleScope, it is dropped if the activity is destroyed
                // first.
                delay(1000)

                dismissLoadingPopup()

                showSuccessToast(callbacks.parseMessage(msg))

                finish()
            }
        }

        // The screen stays open and no result is set, so the user can submit again.
        callbacks.onSuccess = { msg, _ ->
            dismissLoadingPopup()

            showInfoToast(msg)
        }

        callbacks.onError = { errCode, msg ->
            dismissLoadingPopup()

            showErrorWithCode(errCode, msg)
        }
    }

    /** 验证并提交 */
    private fun validateAndConfirm() {
        // Checks run in order: score, province, type, rank. The first blank field shows its own
        // toast and stops the submission.
        if (score.isBlank()) {
            showInfoToast("请输入分数")

            return
        }

        if (provinceCode.isBlank()) {
            showInfoToast("请选择省份")

            return
        }

        if (typeCode.isBlank()) {
            showInfoToast("请选择文理科")

            return
        }

        if (rank.isBlank()) {
            showInfoToast("请输入位次")

            return
        }

        // The summary reads the card texts, so it shows names rather than the codes that are
        // actually sent.
        ConfirmPopup(this)
            .setTitleText("确认提交？")
            .setContent(
                "分数: ${viewBinding.priceView.text}\n" +
                        "位次: ${viewBinding.subtitleView.text}\n" +
                        "所在省份: ${viewBinding.titleView.text}\n" +
                        "考生类型: ${viewBinding.tagView.text}\n\n" +
                        "说明：提交后将不能修改。"
            )
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                // This is the only path that reaches submitData.
                override fun onConfirm() {
                    submitData()
                }

                // Cancelling changes no field.
                override fun onCancel() {}
            })
            .showConfirm()
    }
}
