/*
 * Lets the user choose a service package from a two-column grid, set a start date and start a
 * payment for it. initData loads the package list and, once it arrives, selects the first package,
 * which sets the price, the start date and selectedCost. submitPayment sends the selected key and
 * the shown start date. handlePayResponse then opens WebPayActivity with request code 1009.
 * onActivityResult checks that same code and closes this screen when the result carries isToPay.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrovex.hyxs.databinding.ActivityHyxFunctionCostBinding
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ListApi
import com.lorrovex.hyxs.api.apiPayRequest
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.HyxFunctionCost
import com.lorrovex.hyxs.databean.HyxFunctionCostList
import com.lorrovex.hyxs.databean.HyxFunctionCostPay
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.ui.adapter.FunctionCostAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.umeng.analytics.MobclickAgent
import java.text.NumberFormat

class HyxFunctionCostActivity : BaseBindActivity<ActivityHyxFunctionCostBinding>() {

    /**
     * Same yyyy-MM-dd pattern that formatDate produces, so default dates and picked dates look
     * alike in tvStartTime.
     */
    private val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
    private val costAdapter = FunctionCostAdapter()
    /**
     * Stays null until a package is selected; submitPayment refuses to send while it is null.
     */
    private var selectedCost: HyxFunctionCost? = null

    override fun createViewBinding() = ActivityHyxFunctionCostBinding.inflate(layoutInflater)

    override fun initData() {
        showLoadingView()

        // The parsed list goes to onCostListLoaded. The message branch shows a toast and then the
        // retry error view. onFinally runs after either branch.
        lifecycleScope.apiRequest<ApiResponse<HyxFunctionCostList>>(
            ListApi.getFunctionCostListRequest(),
            userInfo.relKey
        ) {
            onParams = { response ->
                onCostListLoaded(response)
            }

            onSuccess = { message, _ ->
                showErrorMessage(message, "")
            }

            onError = { code, errorMessage ->
                showRequestError(code, errorMessage)
            }

            // Runs after every outcome, so the start date field is filled even when loading fails.
            onFinally = {
                fillDefaultDate()
            }
        }
    }

    override fun initView() {
        setTitle("合·云校服务")

        viewBinding.rvHyxPackage.layoutManager = GridLayoutManager(context, 2)
        viewBinding.rvHyxPackage.adapter = costAdapter
        costAdapter.setSelectListener(::onClickCostPackage)
        viewBinding.vToOrder.setOnClickListener(::onOpenOrderClick)
        viewBinding.tvStartTime.setOnClickListener(::onPickDateClick)
        viewBinding.tvSubmitPay.setOnClickListener(::submitPayment)

        // Analytics exceptions are swallowed so they cannot stop view setup.
        try {
            MobclickAgent.onEvent(this, "hyx_function_cost")
        } catch (e: Exception) {
            // Ignore analytics errors
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1009 is the request code handlePayResponse passes to WebPayActivity. When isToPay is
        // true this screen closes and super is skipped.
        if (
            requestCode == 1009
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.getBooleanExtra("isToPay", false)
        ) {
            onBackPressed()
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 格式化日期
     */
    private fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        // minimumIntegerDigits pads one-digit values, so 3 becomes "03" while 12 stays "12".
        // Grouping is off so no separators appear.
        val nf = NumberFormat.getNumberInstance()
        nf.minimumIntegerDigits = 2
        nf.isGroupingUsed = false
        return year.toString() + "-" + nf.format(monthOfYear.toLong()) + "-" + nf.format(dayOfMonth.toLong())
    }

    private fun onCostListLoaded(response: ApiResponse<HyxFunctionCostList>) {
        hideStateViews()
        viewBinding.tvMemo.text = response.data.memo
        costAdapter.setNewInstance(response.data.list.toMutableList())
        // Selects the first package without a tap. An empty list leaves the price blank and
        // selectedCost null.
        if (costAdapter.data.size > 0) {
            // Calls the adapter's item click listener, if one is set, for position 0, with a new
            // unattached View as the view argument.
            costAdapter.getOnItemClickListener()?.onItemClick(costAdapter, View(context), 0)
        }
    }

    private fun showErrorMessage(message: String, details: String) {
        showInfoToast(message)
        dismissLoadingThenRetry()
    }

    override fun showRequestError(code: Int, errorMessage: String?) {
        dismissLoadingThenRetry()
        showErrorWithCode(code, errorMessage)
    }

    private fun fillDefaultDate() {
        // Fills only a blank field, so a date already set by a package selection or the picker is
        // kept.
        if (viewBinding.tvStartTime.text.toString().isBlank()) {
            viewBinding.tvStartTime.text = TimeUtils.getNowString(dateFormat)
        }
    }

    private fun dismissLoadingThenRetry() {
        showErrorView { reloadData() }
    }

    /**
     * Reruns the whole load, including the loading view and the list request.
     */
    private fun reloadData() {
        initData()
    }

    private fun onOpenOrderClick(v: View) {
        openActivity(HyxFunctionCostOrderActivity::class.java)
    }

    private fun onPickDateClick(v: View) {
        DateTimePickerHelper.showDatePicker(activity) { year, monthOfYear, dayOfMonth ->
            onDatePicked(year, monthOfYear, dayOfMonth)
        }
    }

    private fun onDatePicked(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewBinding.tvStartTime.text = formatDate(year, monthOfYear, dayOfMonth)
    }

    private fun onClickCostPackage(item: HyxFunctionCost) {
        val dateView = viewBinding.tvStartTime
        // A blank or all-whitespace allowUpdateTime means the date is editable: the edit icon
        // shows and the field resets to today. Otherwise the fixed date is shown and the field is
        // disabled.
        val isSelectableDate = item.allowUpdateTime.trim().isBlank()
        if (isSelectableDate) {
            viewBinding.ivModifyDate.visibility = View.VISIBLE
            viewBinding.tvStartTime.text = TimeUtils.getNowString(dateFormat)
        } else {
            viewBinding.ivModifyDate.visibility = View.INVISIBLE
            viewBinding.tvStartTime.text = item.allowUpdateTime
        }

        // A disabled view does not fire its click listener, so the date picker cannot open for
        // fixed-date packages.
        dateView.isEnabled = isSelectableDate
        // A money value of "98" is shown as "￥98元".
        viewBinding.tvMoney.text = "￥" + item.money + "元"
        selectedCost = item
    }

    private fun submitPayment(v: View) {
        if (selectedCost == null) {
            showInfoToast("请选择套餐")
            return
        }

        showLoadingPopupWithText("提交支付中")

        // The body carries relKey, the selected key and the text currently in tvStartTime. The !!
        // throws if the builder returns null.
        lifecycleScope.apiPayRequest<ApiResponse<HyxFunctionCostPay>>(
            7,
            PrePay().createHyxFunctionCostPrePay(
                userInfo.relKey,
                selectedCost?.key,
                viewBinding.tvStartTime.text.toString(),
                ""
            )!!,
            "https://pay.example/api/WeChat"
        ) {
            // On this branch only the response message is shown as a toast.
            onSuccess = { response ->
                onPayFailed(response)
            }

            // Receives the raw JSON string, which handlePayResponse parses.
            onLoadEnd = { message, resultString ->
                handlePayResponse(message, resultString)
            }

            onFailed = { code, errorMessage ->
                onPayError(code, errorMessage)
            }

            // Hides the loading popup after every outcome.
            onFinish = {
                hideLoading()
            }
        }
    }

    private fun onPayFailed(response: ApiResponse<*>) {
        showInfoToast(response.message)
    }

    private fun onPayError(code: Int, errorMessage: String) {
        showErrorWithCode(code, errorMessage)
    }

    private fun handlePayResponse(message: String, resultString: String) {
        // The TypeToken keeps the generic HyxFunctionCostPay type, so data is parsed as that
        // class.
        val payResponse = Gson().fromJson<ApiResponse<HyxFunctionCostPay>>(
            resultString,
            object : TypeToken<ApiResponse<HyxFunctionCostPay>>() {}.type
        )
        // The payment page opens only for a non-blank pay URL. Otherwise a toast prefixes the
        // message.
        if (payResponse.data.resultPayUrl.isNotBlank()) {
            showMessage(message)
            WebPayActivity.start(
                activity,
                payResponse.data.resultMessage,
                payResponse.data.resultPayUrl,
                1009
            )
            MobclickAgent.onEvent(activity, "try_to_pay_he_school_function_fees")
        } else {
            showInfoToast("支付地址异常，" + message)
        }
    }

    companion object
}
