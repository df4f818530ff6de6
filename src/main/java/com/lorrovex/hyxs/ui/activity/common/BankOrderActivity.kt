/*
 * Lists the user's remote charge orders page by page and lets the user pay an order or open its
 * payment result. loadData starts a request on the IO dispatcher through apiRequest, whose
 * callbacks (set by configureOrderRequest) run on the main thread to fill or extend orderAdapter
 * and drive its load-more footer. pageIndex is the shared cursor: loadNextPage raises it, a failed
 * later page lowers it again, and page 0 controls the full-screen loading, content and error
 * views. Paying goes from the pay button through PayTypeDialog to requestPayment, and payRequest
 * routes the server reply either to an in-app card payment screen or to a web payment page.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiPayRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.BankOrderBean
import com.lorrovex.hyxs.databean.PayBean
import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.PrePay
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.ui.adapter.BankOrderAdapter
import com.lorrovex.hyxs.ui.activity.function.FunSchoolCardPayActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.PayTypeDialog
import app.constants.PayType
import app.binding.RefreshListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URI

class BankOrderActivity : BaseBindActivity<RefreshListBinding>() {
    private val orderAdapter = BankOrderAdapter()

    /**
     * Zero-based page sent as the second request parameter; 0 means the list is replaced rather
     * than appended, and that loading and errors use the full-screen views.
     */
    private var pageIndex = 0

    /**
     * Checked in onRestart; while true, returning to this screen reloads from the first page.
     */
    private var needRefresh=false

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * Offers only the card pay types; the chosen PayWay goes to onPayWaySelected, which starts the
     * payment for this order.
     */
    private fun showPayWayDialog(bankOrderBean: BankOrderBean) {
        PayTypeDialog(activity).showWithPayType(PayType.PAY_WAY_CARD) {
            setPreviewCallback { it ->
                onPayWaySelected(bankOrderBean, it)
            }
        }
    }

    private fun onPayWaySelected(bean: BankOrderBean, it: PayWay) {
        requestPayment(bean, it)
    }

    /**
     * Binds the three list outcomes: a code 0 body with data, a code 1 body, and any error, each
     * called on the main thread by apiRequest.
     */
    private fun configureOrderRequest(callbacks: RequestCallbacks<ApiResponse<MutableList<BankOrderBean>>>) = callbacks.run {
        setOnParams { onOrderLoaded(it) }
        setOnSuccess { message, _ -> onOrderLoadEnd(message) }
        setOnError { code, error -> onOrderLoadFailed(code, error) }
    }

    /**
     * Page 0 replaces the adapter's items, so a reload after onRestart drops the old rows; later
     * pages are appended, and the footer is reset so another load-more can fire.
     */
    private fun onOrderLoaded(it: ApiResponse<MutableList<BankOrderBean>>) {
        showContentView()

        if (pageIndex == 0) {
            orderAdapter.setNewInstance(it.data)
        } else {
            orderAdapter.addData(it.data)
        }
        orderAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * A code 1 reply is treated as no further pages: the footer shows its end state and stops
     * asking for more.
     */
    private fun onOrderLoadEnd(message: String) {
        showContentView()
        orderAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * On page 0 there is nothing to show, so the error replaces the content with a retry that
     * calls reloadFirstPage. On later pages pageIndex is stepped back so the footer's retry asks
     * for the same page again; for example a failure on page 3 leaves pageIndex at 2, and the next
     * loadNextPage requests 3 again.
     */
    private fun onOrderLoadFailed(code: Int, error: String) {
        if (pageIndex == 0) {
            showErrorWithCode(code, error)
            showErrorView { reloadFirstPage() }
        } else {
            pageIndex--
            orderAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * pageIndex is still 0 here, because only later-page failures change it.
     */
    private fun reloadFirstPage() {
        loadData()
    }

    /**
     * Raised before the request so loadData sends the new page number.
     */
    private fun loadNextPage() {
        pageIndex++
        loadData()
    }

    /**
     * Chooses the result screen's ec_data from the two state strings: pay state 1 gives 1, pay
     * state 2 with sync state 0 gives 3, and pay state 2 with sync state 1 gives 4. Any other pair
     * starts nothing and shows a toast.
     */
    private fun onOrderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = adapter.data[i] as BankOrderBean
        val intent = Intent(this, BankPaymentResultActivity::class.java)
        if("1" == bean.orderPayState){
            intent.putExtra("ec_data", 1)
            startActivity(intent)
        }else if("2" == bean.orderPayState && "0" == bean.orderSyncState){
            intent.putExtra("ec_data", 3)
            startActivity(intent)
        }else if("2" == bean.orderPayState && "1" == bean.orderSyncState){
            intent.putExtra("ec_data", 4)
            startActivity(intent)
        }else{
            showToast("数据异常")
        }
    }

    /**
     * The pay button opens the pay type dialog for that row, and the logo opens a preview of the
     * order image.
     */
    private fun onOrderChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.payView -> showPayWayDialog(orderAdapter.data[i])
            R.id.orderLogoImageView -> {
                PictureSelectorHelper.previewImage(activity,orderAdapter.data[i].orderImage)
            }
        }
    }

    /**
     * The empty view appears when a page 0 load sets an empty list; load-more calls loadNextPage
     * when the user reaches the end of the list.
     */
    override fun initView() {
        setTitle("我的订单")
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = orderAdapter
        orderAdapter.setEmptyView(R.layout.layout_nodata2)
        orderAdapter.loadMoreModule.isEnableLoadMore = true
        orderAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        orderAdapter.setOnItemClickListener { adapter, view, i -> onOrderItemClick(adapter, view, i) }
        orderAdapter.setOnItemChildClickListener { adapter, view, i ->
            onOrderChildClick(adapter, view, i)
        }
    }

    /** The base starts the first page once the views are set up. */
    override fun initData() = loadData()

    /**
     * The loading view is shown only for the first page, since later pages use the adapter footer.
     * The parameters are the user's relKey, the page and a page size of 20, applied to the request
     * in that order by setValue.
     */
    private fun loadData() {
        if (pageIndex == 0) {
            showLoading()
        }

        val request = ApiRequestCatalog.getRemoteChargeOrderRequest()
        val os = arrayOf<Any>(getUserInfo().relKey,pageIndex,20)
        val api = ApiServices.getRestfulService()
        // The network call runs on IO; apiRequest switches to Main for each callback.
        lifecycleScope.launch(Dispatchers.IO) {
            apiRequest(
                { configureOrderRequest(this) },
                request,
                os,
                api
            )
        }
    }

    /**
     * needRefresh is read here so that returning to the activity can restart paging from 0.
     */
    override fun onRestart() {
        super.onRestart()
        if(needRefresh){
            pageIndex=0
            loadData()
        }
    }

    /**
     * The loading popup shown here is closed by onPayDismissed, which payRequest calls through
     * onFinally.
     */
    private fun requestPayment(bankOrderBean: BankOrderBean, payWay: PayWay) {
        showLoadingPopupWithText("订单提交中...")

        val pay = PrePay().createSchoolCardPrePay(bankOrderBean.orderAmount,
            bankOrderBean.studentKey, getUserInfo().userKey, "", bankOrderBean.orderNo).apply {
            if ("3" == payWay.payType) {// 支付方式为 3 时附带卡号
                CardKey = bankOrderBean.cardKey
            }
        }

        val payApi = payWay.payApi
        // payAction arrives as a string and becomes the integer action passed to ApiPayRequest.
        val action = payWay.payAction.toInt()
        val prePay = pay!!
        lifecycleScope.launch(Dispatchers.IO) {
            payRequest(
                { configurePayRequest(this) },
                action,
                prePay,
                payApi)
        }
    }

    /**
     * Code 0 leads to the card payment screen, code 1 to an online payment URL, errors to
     * showError, and onFinally closes the popup.
     */
    private fun configurePayRequest(callbacks: RequestCallbacks<ApiResponse<PayBean.PrePayResponse>>) = callbacks.run{
        setOnParams { onPayResultSuccess(it) }
        setOnSuccess { message, body -> onPayUrlResult(message, body) }
        setOnError { code, error -> onPayFailed(code, error) }
        setOnFinally { onPayDismissed() }
    }

    /**
     * Hands the response data to FunSchoolCardPayActivity and finishes this screen, so the order
     * list leaves the back stack.
     */
    private fun onPayResultSuccess(it: ApiResponse<PayBean.PrePayResponse>) {
        showSuccessToast(it.message)
        startActivity(Intent(this, FunSchoolCardPayActivity::class.java).putExtra("ec_data", it.data))
        finish()
    }

    /**
     * Reads data.resultPayUrl from the raw body. With org.json, optString gives an empty string
     * when the key is missing, so url is null only when data is absent or not an object. That
     * throw happens inside payRequest's try, so onPayFailed gets -1 with the message and the popup
     * is still closed.
     */
    private fun onPayUrlResult(message: String, body: String) {
        showToast(message)
        // 获取远程返回的支付链接
        val url = JSONObject(body).optJSONObject("data")?.optString("resultPayUrl")
        // 打开在线支付页面
        url?.let { WebPayActivity.start(this, "在线缴费", it) }
            ?: throw RuntimeException("未知支付地址")
    }

    private fun onPayFailed(code: Int, error: String) {
        showError(code, error)
    }

    private fun onPayDismissed() {
        dismissLoadingPopup()
    }

    /**
     * These subclasses keep the generic type arguments at runtime, which Gson needs to build the
     * nested ApiResponse and list types.
     */
    private class ResponseListTypeToken : TypeToken<ApiResponse<MutableList<BankOrderBean>>>()
    private class PayResponseTypeToken : TypeToken<ApiResponse<PayBean.PrePayResponse>>()

    /**
     * Sends a list request and reports its outcome through the configured callbacks, each run on
     * the main thread. The body's code (or type when code is absent) selects the callback: 0
     * parses the body with Gson into onParams, 1 passes the message and raw body to onSuccess, 12
     * logs the user out, and other values go to onError with that value. For example
     * {"code":"1","message":"x"} reaches onOrderLoadEnd.
     */
    private suspend fun apiRequest(
        configure: RequestCallbacks<ApiResponse<MutableList<BankOrderBean>>>.() -> Unit,
        request: BaseApiRequest,
        os:Array<Any>,
        api: ApiService
    ) {
        val callbacks = RequestCallbacks<ApiResponse<MutableList<BankOrderBean>>>().apply(configure)
        try {
            callbacks.onStart?.run { withContext(Dispatchers.Main) { this@run() } }
            // ApiRequest is sent by its method. ApiRequestForOutdated is posted as a form through
            // ApiServices.getApiService(), not the api argument. Any other request type throws and
            // ends in onError.
            val response = when (request) {
                is ApiRequest -> {
                    request.setValue(*os)
                    when (request.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                        // When isAssemblyParameters is set, the built parameters are sent in place
                        // of the raw parameters map.
                        RequestMethod.POST -> api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )

                        RequestMethod.PUT -> api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> ApiServices.getApiService().postFormStreaming(
                    request.function,
                    request.setValue(*os).build()
                )

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            // Non-2xx replies skip parsing: 5xx gives a server error text with the code, others
            // use the error body text, and only without one fall back to a network error text; all
            // report -1.
            val code = response.code()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    // A code or type value that is not numeric throws NumberFormatException, which
                    // the catch below turns into onError with -1.
                    val type = if(jsonObject.has("code"))
                        jsonObject.optString("code").toInt()
                    else if(jsonObject.has("type"))
                        jsonObject.optString("type").toInt()
                    else
                        throw ApiException2(message = "数据异常")
                    withContext(Dispatchers.Main) {
                        // 按返回码分发回调
                        when (type) {
                            0 -> callbacks.onParams?.run {
                                // A null parse result throws; since this runs inside the try, it
                                // also ends in onError.
                                val bean = ApiServices.getGson().fromJson<ApiResponse<MutableList<BankOrderBean>>?>(result, ResponseListTypeToken().type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                                this@run(bean)
                            }

                            1 -> callbacks.onSuccess?.run {
                                this@run(jsonObject.optString("message") ?: "数据异常", result)
                            }

                            12 -> AppHelper.logout(true)

                            else -> callbacks.onError?.run {
                                this@run(type, jsonObject.optString("message") ?: "数据异常")
                            }
                        }
                    }
                } else throw ApiException2(message = "数据异常")
            } else {
                callbacks.onError?.run {
                    withContext(Dispatchers.Main) {
                        this@run(-1, if (code in 500 until 600) "服务器异常: " + code else (response.errorBody()?.string() ?: "网络异常：" + code))
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure, including a throw from a callback, is logged and reported as -1 with
            // the exception message.
            AppLog.error("Api request throwable: [" + t.javaClass.simpleName + "]" + t.message)
            callbacks.onError?.run {
                withContext(Dispatchers.Main) { this@run(-1, t.message?:"未知错误") }
            }
            // With isSilent set, the exception is rethrown after onError, so onFinally below does
            // not run for this request.
            if (callbacks.isSilent) {
                throw t
            }
        }
        /**
         * Reached after a normal reply, or after a caught exception that was not rethrown.
         */
        callbacks.onFinally?.run {
            withContext(Dispatchers.Main) { this@run() }
        }
    }

    /**
     * Uses the same code dispatch as apiRequest, but for a pay request sent to payApi, with a
     * service created from that URI. Exceptions are not rethrown, so onFinally runs after success,
     * error or a caught exception.
     */
    private suspend fun payRequest(
        configure: RequestCallbacks<ApiResponse<PayBean.PrePayResponse>>.() -> Unit,
        action: Int,
        pay: PrePay,
        payApi: String
    ){
        val callbacks = RequestCallbacks<ApiResponse<PayBean.PrePayResponse>>().apply(configure)

        try {
            callbacks.onStart?.run { withContext(Dispatchers.Main) { this@run() } }

            // ApiPayRequest wraps the action and prepay data; its build output is sent together
            // with it.
            val request = ApiPayRequest(action, pay)

            val response = ApiClient.createDownloadService(URI.create(payApi))
                .pay(payApi, request, request.build())
            val code = response.code()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    val type = if(jsonObject.has("code"))
                        jsonObject.optString("code").toInt()
                    else if(jsonObject.has("type"))
                        jsonObject.optString("type").toInt()
                    else
                        throw ApiException2(message = "数据异常")
                    withContext(Dispatchers.Main) {
                        // 按返回码分发回调
                        when (type) {
                            0 -> callbacks.onParams?.run {
                                val bean = ApiServices.getGson().fromJson<ApiResponse<PayBean.PrePayResponse>?>(result, PayResponseTypeToken().type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                                this@run(bean)
                            }

                            1 -> callbacks.onSuccess?.run {
                                this@run(jsonObject.optString("message") ?: "数据异常", result)
                            }

                            12 -> AppHelper.logout(true)

                            else -> callbacks.onError?.run {
                                this@run(type, jsonObject.optString("message") ?: "数据异常")
                            }
                        }
                    }
                } else throw ApiException2(message = "数据异常")
            } else {
                callbacks.onError?.run {
                    withContext(Dispatchers.Main) {
                        this@run(-1, if (code in 500 until 600) "服务器异常: " + code else (response.errorBody()?.string() ?: "网络异常：" + code))
                    }
                }
            }
        } catch (t: Throwable) {
            AppLog.error("Api request throwable: [" + t.javaClass.simpleName + "]" + t.message)
            callbacks.onError?.run {
                withContext(Dispatchers.Main) { this@run(-1,t.message?:"未知错误") }
            }
        }
        callbacks.onFinally?.run {
            withContext(Dispatchers.Main) { this@run() }
        }
    }

}
