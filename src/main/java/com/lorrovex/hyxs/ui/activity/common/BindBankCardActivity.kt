/*
 * The activity collects a bank card number, bank name, phone number and card photo, checks them,
 * and posts them with the user key to the bind endpoint. When the page opens, it runs a real-name
 * security check through verifySecurity(false). If the user submits before that check has passed,
 * the check runs again in submit mode, and its success re-enters submitBinding. Typing a number
 * that matches RegexBankCard starts an online card-info lookup that fills in the bank name and
 * icon; if the lookup fails, BankNameParser is used instead. The nested abstract classes wrap one
 * GET request and a response-code dispatch into RequestCallbacks calls on the main thread.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.apiCustomRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.AliBankInfo
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.BankNameParser
import com.lorrovex.hyxs.helper.FileBase64Encoder
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PayIconResolver
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.binding.ContentFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import com.lorrovex.hyxs.helper.regex.RegexBankCard
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.helper.AppHelper
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Response
import java.net.URI

/**
 * 绑定银行卡页面
 */
class BindBankCardActivity : BaseBindActivity<ContentFormBinding>() {

    /**
     * bankName, cardNumber and phoneNumber are read again from the form each time submitBinding
     * gets past the security check, so they only hold the latest submitted values.
     */
    private var bankName: String? = null
    private var cardNumber: String? = null
    private var phoneNumber: String? = null
    /**
     * Set by the gallery picker. submitBinding requires it to be non-empty, and the file at this
     * path is sent Base64-encoded.
     */
    private var cardPhotoPath: String? = null
    /**
     * Set to true only in onSecurityPassed. submitBinding and onSecurityFailed read it as the flag
     * that the security check has passed.
     */
    private var cardPhotoSelected = false

    override fun createViewBinding() = ContentFormBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("绑定银行卡")
        binding.field1.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Spaces are removed, so a number typed in groups of four validates the same as
                // the plain digits.
                val input = Regex(" ").replace(s.toString(), "")
                // Each edit that yields a valid number launches its own lookup, so several can be
                // in flight while typing.
                if (RegexBankCard.isBankCard(input)){
                    queryBankCardInfo(input)
                }
                else{
                    // Input that fails the card pattern clears both the bank icon and the bank
                    // name, so an edited number never keeps a stale bank.
                    binding.imageView1.setImageResource(0)
                    binding.field2.setText("")
                }
            }
        })
        binding.textFeild.setOnClickListener {
            // Only the first picked item is used. Its path is stored for submission and previewed
            // with rounded corners.
            PictureSelectorHelper.openGallery2(hostActivity) { result ->
                val it = PictureSelectorHelper.getMediaPath(result[0])
                cardPhotoPath = it
                GlideHelper.loadImage(it, binding.imageView2, GlideHelper.TransformType.ROUNDED, -1)
            }
        }
        binding.text.setOnClickListener {
            submitBinding()
        }

    }

    override fun initData() {
        // Non-submit mode shows a full loading view, and on failure an error view with a retry,
        // rather than a popup.
        verifySecurity(false)
    }

    private fun submitBinding(){
        // 尚未通过安全验证时，先验证后再提交
        if (!cardPhotoSelected){
            verifySecurity(true)
            return
        }

        // Spaces are removed before validation, so grouped input passes the same checks as plain
        // digits.
        bankName = binding.field2.text.toString().replace(" ", "").trim()
        cardNumber = binding.field1.text.toString().replace(" ", "").trim()
        phoneNumber = binding.field3.text.toString().replace(" ", "").trim()

        // The bank name is not required here; it is checked after the format checks, so a missing
        // name is reported only for an otherwise valid form.
        if (StringUtils.isEmpty(cardNumber)||StringUtils.isEmpty(phoneNumber)||StringUtils.isEmpty(cardPhotoPath)){
            showInfoToast("请填写完整信息，并提交银行卡照片")
            return
        }

        // cardNumber is non-null here because it was just assigned from the field text.
        if (!RegexBankCard.isBankCard(cardNumber!!)){
            showInfoToast("请输入正确的银行卡号")
            return
        }

        if (!RegexUtils.isMobileExact(phoneNumber)){
            showInfoToast("请输入正确的手机号")
            return
        }

        if (StringUtils.isEmpty(bankName)){
            showInfoToast("请填写银行卡银行名称")
            return
        }

        // This popup is closed by onBindFinished when the request's finally callback runs.
        showLoadingPopupWithText("绑定银行卡中")


        // The IO dispatcher covers both the file encoding and the request. The outcome is handled
        // by the callbacks set in setupBindRequest.
        lifecycleScope.launch(Dispatchers.IO) {
            this.apiRequest<String>(
                ApiRequestCatalog.getBindBankCardRequest(),
                currentUser().userKey, bankName, cardNumber, phoneNumber, FileBase64Encoder.encodeFileToBase64(File(cardPhotoPath)),
                service = ApiServices.getRestfulService()
            ) { setupBindRequest(this) }
        }
    }

    /**
     * 查询银行卡信息
     */
    private fun queryBankCardInfo(bankCard:String){
        // The number is put straight into the query string of an online card-info lookup, and the
        // JSON reply is parsed as AliBankInfo.
        lifecycleScope.launch(Dispatchers.IO) {
            apiCustomRequest<AliBankInfo>(
                "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?cardNo=$bankCard&cardBinCheck=true",
                RequestMethod.GET
            ) { setupCardInfoRequest(this) }
        }
    }

    /**
     * 设置银行卡信息查询请求
     */
    private fun setupCardInfoRequest(callbacks: ApiCallHandler<AliBankInfo>) {
        // Both success and failure end in a UI update: either the bank name and icon are filled
        // in, or the local parse is tried.
        callbacks.onSuccess { onCardInfoSuccess(callbacks, it) }
        callbacks.onFailed { errorCode, errorMsg -> onCardInfoError(errorCode, errorMsg) }
    }

    /**
     * 处理银行卡信息查询成功
     */
    private fun onCardInfoSuccess(callbacks: ApiCallHandler<AliBankInfo>, it: AliBankInfo) {
        // A reply with isValidated false is sent into the failure handler with code -1, so unknown
        // cards take the same local fallback as network errors.
        if (it.isValidated) {
            // The bank code from the reply is looked up as a key in the BankInfo.json asset to get
            // a display name.
            val bankInfoJson = JSONObject(ResourceUtils.readAssets2String("BankInfo.json"))
            val bankNameStr = bankInfoJson.getString(it.bank)
            // The card type adds a suffix before the icon lookup. For example, "DC" gives the name
            // followed by "(储蓄卡)", "CC" adds "(信用卡)", and any other type adds nothing.
            val t = when (it.cardType) {
                "DC" -> "(储蓄卡)"
                "CC" -> "(信用卡)"
                else -> ""
            }
            val imageTitleBean = PayIconResolver.getPayIcon("$bankNameStr$t")
            binding.field2.setText(imageTitleBean.title)
            // The icon is cast to Int and used as a drawable resource id.
            binding.imageView1.setImageResource(imageTitleBean.icon as Int)
        } else {
            callbacks.onFailed?.invoke(-1, "Card is not isValidated...")
        }
    }

    /**
     * 处理银行卡信息查询错误
     */
    private fun onCardInfoError(errorCode: Int, errorMsg: String) {
        AppLog.info("在线获取银行卡信息失败：$errorCode , $errorMsg")
        // The local fallback parses the card number currently typed into the field.
        showBankName(binding.field1.text.toString().replace(" ", ""))
    }

    /**
     * An empty parsed name, a name containing "未知", or any exception during parsing all clear the
     * field and enable it for manual entry. Otherwise the resolved title and icon are shown.
     */
    private fun showBankName(bankStr:String?){
        try {
            val bankNameParser = BankNameParser(bankStr)
            if (StringUtils.isEmpty(bankNameParser.bankName) || bankNameParser.bankName.contains("未知")){
                binding.field2.isEnabled = true
                binding.field2.setText("")
                binding.field2.setHint("请输入银行名称")
            }
            else{
                val imageTitleBean = PayIconResolver.getPayIcon(bankNameParser.bankName)
                AppLog.info("imageTitleBean: ${imageTitleBean.title} | ${imageTitleBean.icon}")
                binding.field2.setText(imageTitleBean.title)
                binding.imageView1.setImageResource(imageTitleBean.icon as Int)
            }
        }catch (E : Exception){
            E.printStackTrace()
            binding.field2.isEnabled = true
            binding.field2.setText("")
            binding.field2.setHint("请输入银行名称")
        }

    }


    /**
     * 设置安全验证请求
     */
    private fun setupSecurityRequest(isSubmit:Boolean, callbacks: RequestCallbacks<String>) {
        // onParams marks the check as passed. onSuccess here carries a message and body and leads
        // to a dialog that closes the page. onError branches on the code. onFinally cleans up the
        // loading UI.
        callbacks.setOnParams { onSecurityPassed(isSubmit,it)}
        callbacks.setOnSuccess { message, body -> showErrorDialog(message, body) }
        callbacks.setOnError { errorCode, errorMsg -> handleVerifyError(isSubmit,errorCode, errorMsg) }
        callbacks.setOnFinally { onSecurityFailed(isSubmit) }
    }

    private fun showErrorDialog(msg:String,code:String){
        // Cancel is hidden and outside taps are ignored, so confirming is the way out. Both
        // confirm and dismiss finish the activity.
        ConfirmPopup(hostActivity)
            .setTitleText(msg)
            .disableOutsideDismiss()
            .hideCancel()
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {}
                override fun onConfirm() { finish() }
            })
            .setOnDismissListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() { finish() }
            })
            .showConfirm()
    }


    /**
     * 处理安全验证错误
     */
    private fun handleVerifyError(isSubmit:Boolean, errorCode: Int, errorMsg: String) {
        // Codes 2 and 3 both open RealNameActivity and close this page. Code 2 passes errorMsg as
        // the "ec_data" extra, while code 3 only shows it as a toast.
        if (errorCode ==2 || errorCode ==3){
            val intent = Intent(this, RealNameActivity::class.java)
            if (errorCode == 2){
                intent.putExtra("ec_data",errorMsg)
            }
            else{
                showInfoToast(errorMsg)
            }
            startActivity(intent)
            finish()
        }
        else{
            showErrorToast(errorMsg)
            // For other codes in submit mode, only the popup is closed, so the user can tap submit
            // again. In opening mode, an error view is shown whose retry calls verifySecurity
            // again.
            if (isSubmit){
                dismissLoadingPopup()
            }
            else{
                 showErrorView { verifySecurity(isSubmit) }
            }
        }
    }

    /**
     * 处理安全验证成功
     */
    private fun onSecurityPassed(isSubmit:Boolean,result: String) {
        // Setting the flag before submitBinding lets the re-entered call skip the security check
        // and go straight to field validation.
        cardPhotoSelected = true
        if (isSubmit){
            // The security popup is closed first, because submitBinding may open its own "绑定银行卡中"
            // popup right away.
            dismissLoadingPopup()
            submitBinding()
        }
    }

    /**
     * 安全验证请求结束处理
     */
    private fun onSecurityFailed(isSubmit:Boolean) {
        if (isSubmit){
            // Once the check has passed, any popup still showing belongs to the bind step started
            // in onSecurityPassed, so it is left for onBindFinished to close.
            if (!cardPhotoSelected) dismissLoadingPopup()
        }
        else{
            // In opening mode, the loading view shown by verifySecurity is removed.
            hideStateViews()
        }
    }


    /**
     * isSubmit decides which loading UI is shown here and how each callback in
     * setupSecurityRequest behaves.
     */
    private fun verifySecurity(isSubmit:Boolean){
        if (isSubmit){
            showLoadingPopupWithText("安全验证中")
        }
        else{
            showLoadingView()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            this.apiRequest<String>(
                ApiRequestCatalog.getIsRealAuthenticationRequest(),
                currentUser().userKey,
                service = ApiServices.getRestfulService()
            ) { setupSecurityRequest(isSubmit, this) }
        }
    }

    private fun setupBindRequest(callbacks: RequestCallbacks<String>) {
        callbacks.setOnParams { onBindSuccess(it) }
        // An onSuccess result counts as a failed bind. It is forwarded to onError with code -1, so
        // the message is shown through showErrorWithCode.
        callbacks.setOnSuccess { msg, body -> onBindFailed(callbacks, msg, body) }
        callbacks.setOnError { code, message -> onBindError(code, message) }
        callbacks.setOnFinally { onBindFinished() }
    }

    /**
     * 绑定银行卡成功处理
     */
    private fun onBindSuccess(it: String) {
        // RESULT_OK tells the launching screen that the bind went through before this page closes.
        setResult(RESULT_OK)
        showMessage("绑定成功")
        finish()
    }

    /**
     * 绑定银行卡失败处理
     */
    private fun onBindFailed(callbacks: RequestCallbacks<String>, msg: String, body: String) {
        callbacks.onError?.invoke(-1, msg)
    }

    /**
     * 绑定银行卡错误处理
     */
    private fun onBindError(errorCode: Int, errorMsg: String) {
        showErrorWithCode(errorCode, errorMsg)
    }

    /**
     * 绑定银行卡请求结束处理
     */
    private fun onBindFinished() {
        dismissLoadingPopup()
    }



    // 抽象请求BindCard类
    abstract class BindCardRequestCoroutine(
        private val configure: RequestCallbacks<String>.() -> Unit,
        private val url: String,
        private val method: RequestMethod
    ) {
        /**
         * configure installs the callbacks. onStart runs on Main, a service is built from the URL,
         * and only GET is sent. A non-2xx response reports the error body, or "未知异常", to onError
         * with code -1. A 2xx body goes to onParams, and onFinally runs after either path.
         */
        suspend fun run() {
            // 初始化请求处理对象
            val callbacks = RequestCallbacks<String>()

            // 将 callbacks 对象传递给传进来的回调函数,
            // 用来设置回调函数, 具体请看 RequestCallbacks 类
            callbacks.configure()

            try {
                callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
                // 1.解析请求地址
                val uri = URI.create(url)
                // 3.创建动态Retrofit
                val downloadService = ApiClient.createDownloadService(uri)

                // 4.根据请求方法调用
                val response = when (method) {
                    RequestMethod.GET -> downloadService.getCustom(
                        url
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
                // 5.处理响应
                if (!response.isSuccessful) {
                    // 如果错误返回 null 则没有错误信息, 设置为未知错误
                    val exception = ApiException2(
                        response.code(),
                        response.errorBody()?.string() ?: "未知异常"
                    )
                    val requestException = exception.javaClass.simpleName
                    AppLog.error("Api request throwable: [$requestException]${exception.message}")
                    callbacks.onError?.let { onError ->
                        withContext(Dispatchers.Main) { onError(-1, exception.message ?: "未知错误") }
                    }
                } else {
                    // A null body throws inside the try block, so it is reported through the catch
                    // as onError(-1, "body is null").
                    val body = response.body() ?: throw ApiException2(
                        response.code(),
                        "body is null"
                    )

                    withContext(Dispatchers.Main) { callbacks.onParams?.invoke(body) }
                }
            } catch (throwable: Throwable) {
                val requestException = throwable.javaClass.simpleName
                AppLog.error("Api request throwable: [$requestException]${throwable.message}")
                // Every caught failure is reported with code -1. Only the message tells failures
                // apart.
                callbacks.onError?.let { withContext(Dispatchers.Main) { it(-1, throwable.message ?: "未知错误") } }
            }

            callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    // 完成通知函数
    abstract class CompletionNotifierCoroutine(private val onFinally: () -> Unit) {
        fun run() = onFinally()
    }

    // 异常通知函数
    abstract class ThrowableErrorCoroutine(private val onError: (code: Int, message: String) -> Unit, private val throwable: Throwable) {
        /**
         * Converts a throwable into an onError call with code -1, using "未知错误" when the throwable
         * has no message.
         */
        fun run() = onError(-1, throwable.message ?: "未知错误")
    }

    // 解析响应数据
    abstract class ParseResponseCoroutine(private val code: Int, private val callbacks: RequestCallbacks<Any?>, private val data: String, private val json: JSONObject) {
        /**
         * Code 0 goes to onParams, 1 goes to onSuccess(message, data), 12 logs the user out, and
         * any other code goes to onError(code, message). Each branch returns silently if its
         * callback is not set.
         */
        fun run() {
            when(code) {
                0 -> {
                    val params = callbacks.onParams ?: return

                    // The subject is String::class, so the String branch is taken and the raw data
                    // string is what gets passed to onParams.
                    val response: Any = when (String::class) {
                        String::class -> data
                        JsonResponse::class -> JsonResponse(json.optJSONArray("data")
                            ?: JSONArray()).also {
                            it.type = code
                            it.code = code
                            it.message = json.optString("message")
                        }
                        JSONObject::class -> json
                        else -> ApiServices.gson.fromJson<String>(
                            data,
                            object : TypeToken<String>() {}.type
                        ) ?: throw ApiException2(-1, "解析数据异常")
                    }

                    params(response)
                }
                1 -> {
                    val success = callbacks.onSuccess ?: return
                    success(json.optString("message") ?: "数据异常", data)
                }
                12 -> {
                    AppHelper.logout(true)
                }
                else -> {
                    val onError = callbacks.onError ?: return
                    // msg 代表有错误信息
                    onError(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }

    // Http 异常通知函数
    abstract class HttpErrorCoroutine(private val onError: (code: Int, message: String) -> Unit, private val code: Int, private val response: Response<*>) {
        fun run() {
            // A status from 500 to 599 becomes "服务器异常: 503", using the actual code. Otherwise the
            // error body text is used, or "网络异常：404" if there is no body. Either message is
            // reported with code -1.
            val message = if (code in 500..599) {
                "服务器异常: $code"
            } else {
                response.errorBody()?.string() ?: "网络异常：${response.code()}"
            }

            onError(-1, message)
        }
    }
}
