/*
 * Lets the user pick a paid package and start a payment for it. On start the packages are fetched
 * and given to both the two-column grid and the vertical list, and the first package becomes the
 * selection. Taps in the grid replace the selection through showSelectedPackage, which is the only
 * place that writes selectedPackage. Submitting sends the selected package's key in a pay request,
 * and the response body supplies the message and URL for the web pay page. When that page returns
 * RESULT_OK, this screen returns RESULT_OK to its own caller and closes.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.api.apiPayRequest
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.ApiCallHandler
import com.gyf.immersionbar.ImmersionBar
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.databean.UniversityOrderPackage
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity
import com.lorrovex.hyxs.ui.adapter.OrderPackageAdapter
import com.lorrovex.hyxs.ui.adapter.UniversityOrderAdapter2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.umeng.analytics.MobclickAgent
import com.lorrovex.hyxs.databinding.ActivityUniversityOrderBinding
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class UniversityOrderActivity : BaseBindActivity<ActivityUniversityOrderBinding>() {

    /**
     * Both adapters get the same package list, but only the grid has a change listener, so only
     * taps in the grid change the selection.
     */
    private val gridAdapter = UniversityOrderAdapter2()
    private val listAdapter = OrderPackageAdapter()
    /**
     * Stays null until the package load succeeds; while it is null, submitPayment shows a toast
     * instead of sending a request.
     */
    private var selectedPackage: UniversityOrderPackage? = null

    override fun createViewBinding(): ActivityUniversityOrderBinding {
        return ActivityUniversityOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, viewBinding.vTitle)
        viewBinding.ivBack.setOnClickListener { onBackClick() }
        viewBinding.ivOrderHistory.setOnClickListener { onHistoryClick() }
        viewBinding.rvPackage.layoutManager = GridLayoutManager(this, 2)
        viewBinding.rvPackage.adapter = gridAdapter
        gridAdapter.setOnChangeListener { onPackageClick(it!!) }
        viewBinding.rvInfo.layoutManager = LinearLayoutManager(this)
        viewBinding.rvInfo.adapter = listAdapter
        viewBinding.vSubmit.setOnClickListener { onPayClick() }
        // tvDesc is filled only when a saved setting exists; otherwise it keeps whatever text the
        // layout gives it.
        val setting = UniversitySettingHelper.loadUniversitySetting()
        if (setting != null) {
            viewBinding.tvDesc.text =
                "${setting.user.provinceText} | ${setting.user.typeText} | ${setting.user.score}分 | 位次${setting.user.rank}"
        }
        viewBinding.tvUserId.text = "当前账号: ${LocalKvStore.nowUser.userId}"
    }

    override fun initData() {
        loadOrderPackages()
        // The analytics call is wrapped in runCatching so that a failure there cannot stop the
        // page from loading.
        runCatching { MobclickAgent.onEvent(this, "university_pay_page") }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1734 is the request code used when opening the web payment page
        if (requestCode == 1734 && resultCode == RESULT_OK) {
            // The payment result is passed on as RESULT_OK, so the screen that opened this one
            // sees the success as well.
            setResult(RESULT_OK)
            finish()
        }
        // The super call runs for every request code, including after finish has been called for a
        // successful payment.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onBackClick() { onBackPressed() }
    private fun onHistoryClick() { startActivity(UniversityOrderHistoryActivity::class) }
    private fun onPackageClick(pack: UniversityOrderPackage) { showSelectedPackage(pack) }
    private fun onPayClick() { submitPayment() }

    private fun loadOrderPackages() {
        lifecycleScope.apiRequest<ApiResponse<UniversityOrderPackageApi>>(UniversityApi.getUniversityUserKey(), userInfo.relKey, userInfo.userKey) {
            onStart = { showLoadProgress() }
            // onParams fills both lists from the parsed response and selects the first package. A
            // blank end time is shown as the not-opened text; otherwise only the part before the
            // first space is kept, which drops any time of day after the date.
            onParams = { response: ApiResponse<UniversityOrderPackageApi> ->
                gridAdapter.setNewInstance(response.data.list)
                listAdapter.setNewInstance(response.data.list)
                showSelectedPackage(response.data.list[0])
                viewBinding.tvVipEndTime.text = "择校VIP到期时间: ${response.data.endTime.ifBlank { "未开通" }.split(" ")[0]}"
                dismissLoadingPopup()
            }
            // A success message dismisses the loader and is shown as a toast.
            onSuccess = { msg, _ -> showLoadMessage(msg) }
            onError = { code, error -> showLoadError(code, error) }
        }
    }

    /**
     * The retry popup can't be closed by an outside tap or by Back, so the user must either retry,
     * which reloads with the loader shown again, or leave the screen.
     */
    private fun showLoadError(i: Int, error: String) {
        dismissLoadingPopup()
        showErrorWithCode(i, error)
        ConfirmPopup(this)
            .setTitleText("加载数据失败，是否重试?")
            .disableOutsideDismiss()
            .disableBackPress()
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() { finish() }
                override fun onConfirm() { loadOrderPackages() }
            })
            .showConfirm()
    }

    private fun showLoadProgress() { showLoadingPopup() }

    private fun showLoadMessage(message: String) {
        dismissLoadingPopup()
        showInfoToast(message)
    }

    private fun submitPayment() {
        runCatching { MobclickAgent.onEvent(this, "university_pay_submit") }
        val pack = selectedPackage
        if (pack != null) {
            // The request payload is built from the current user's key and the selected package's
            // key.
            val payData = PrePay().createUniversity(userInfo.userKey, pack.key, "")
            // onStart shows the loader and onFinish hides it, so the popup covers the whole pay
            // request.
            lifecycleScope.apiPayRequest<String>(17, payData, "https://pay.example/api/WeChat") {
                onStart = { showPayProgress() }
                onSuccess = { message -> showPayMessage(this, message) }
                // onLoadEnd passes the raw response body to handlePayResponse, which either opens
                // the pay page or sends the result into this request's onFailed.
                onLoadEnd = { message, body -> handlePayResponse(this, message, body) }
                onFailed = { code, error -> showPayFailure(code, error) }
                onFinish = { hideLoadingAfterPay() }
            }
            // This return keeps the "choose a package" toast from showing after a request has been
            // sent.
            return
        }
        showInfoToast("请选择订购套餐")
    }

    private fun showPayProgress() { showLoadingPopup() }
    private fun showPayMessage(b: ApiCallHandler<String>, message: String) { showInfoToast(b.optMessage(message)) }
    /**
     * A body without a "data" object goes to this request's own onFailed with code 1, so the user
     * sees the same failure path as a network error. The pay page is opened with request code
     * 1734, which onActivityResult matches.
     */
    private fun handlePayResponse(b: ApiCallHandler<String>, s: String, body: String) {
        // JSONObject throws if the body is not JSON text. optJSONObject returns null when "data"
        // is missing or is not an object, which leads to the else branch.
        val data = JSONObject(body).optJSONObject("data")
        if (data != null) {
            // optString returns an empty string for a missing key, so the pay page can open with
            // an empty message or an empty URL.
            WebPayActivity.startForResult(this, data.optString("resultMessage"), data.optString("resultPayUrl"), 1734)
        } else {
            b.onFailed?.invoke(1, "数据解析失败")
        }
    }
    private fun showPayFailure(i: Int, error: String) { showErrorWithCode(i, error) }
    private fun hideLoadingAfterPay() { dismissLoadingPopup() }

    /**
     * Updates the selection and the price labels together. For example, money 98 shows "￥98 立即开通",
     * and old is shown struck through after "原价 ￥".
     */
    private fun showSelectedPackage(pack: UniversityOrderPackage) {
        selectedPackage = pack
        viewBinding.tvSelectOrder.text = "￥${pack.money} 立即开通"
        viewBinding.tvOldMoney.text = spannable {
            "原价 ￥${pack.old}".strikethrough()
        }
    }

    companion object { const val stable = 8 }
}
