/*
 * Binds a list of questions into item_question rows and starts a purchase request when a row's buy
 * button is tapped. The constructor adds a footer holding a random quote and turns on stable ids.
 * convert passes each row to bindQuestion, which fills the title, image, teacher avatar and name,
 * and the counters, then sets the price and buttons from orderState. A buy tap runs onPayClick. It
 * shows the activity's loading popup, sends the course video request on the IO dispatcher, and
 * routes the reply through callbacks from bindCallbacks, which run on the main thread.
 */
package com.lorrovex.hyxs.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.CourseApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.Question
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.QuoteProvider
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity
import com.lorrovex.hyxs.ui.bases.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * activity supplies the inflater context, the lifecycle scope for purchase requests and the
 * loading popup; student supplies the user key sent with every purchase request.
 */
class QuestionAdapter(
    private val activity: BaseActivity,
    private val student: Student,
    ) : BaseQuickAdapter<Question, BaseViewHolder>(R.layout.item_question) {

    /**
     * When non-empty, this replaces every row's own teacherKey for the avatar; the empty default
     * lets each item's value be used.
     */
    var teacherKey: String = ""
    /**
     * When non-empty, this replaces every row's own teacherName in the name label; left empty,
     * each item supplies its own.
     */
    var teacherName: String = ""

    init {
        // --- 设置 Footer 并设置文字 ---
        val footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer, null)
        val tvFooter = footerView.findViewById<TextView>(R.id.tv_footer_text)
        // The quote is picked once, here in init, so the footer keeps the same text while this
        // adapter lives.
        tvFooter.text = QuoteProvider.randomQuote()
        addFooterView(footerView)

        // --- 开启 Stable Ids ---
        setHasStableIds(true)
    }

    override fun convert(holder: BaseViewHolder, item: Question) {
        bindQuestion(holder, item)
    }

    /**
     * Every visibility below is set in both directions, because a recycled holder keeps whatever
     * state the row it showed before left behind.
     */
    protected fun bindQuestion(holder: BaseViewHolder, item: Question) {
        // --- 标题处理 ---
        if (StringUtils.isEmpty(item.title)) {
            holder.getView<View>(R.id.layout_title).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.layout_title).visibility = View.VISIBLE
            holder.setText(R.id.tv_student_title, item.title)
        }

        // The bottom divider shows only when this holder's position is the last one counted by
        // itemCount.
        if (holder.adapterPosition + 1 == itemCount) {
            holder.getView<View>(R.id.v_line_bottom).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.v_line_bottom).visibility = View.GONE
        }

        val loader = GlideHelper

        // --- 图片处理 ---
        loader.loadImage(item.image, holder.getView<ImageView>(R.id.iv_content))

        // --- 头像处理 ---
        // 优先使用外部设置的 Key/Name，如果没有设置，则使用 item 自身的
        val displayTeacherKey = if (!StringUtils.isEmpty(teacherKey)) {
            teacherKey
        } else if (!StringUtils.isEmpty(item.teacherKey)) {
            item.teacherKey
        } else {
            ""
        }

        val displayTeacherName = if (!StringUtils.isEmpty(teacherName)) {
            teacherName
        } else if (!StringUtils.isEmpty(item.teacherName)) {
            item.teacherName
        } else {
            ""
        }

        // 加载老师头像
        loader.loadUserAvatar(
            displayTeacherKey,
            holder.getView(R.id.iv_avatar),
            true,
            GlideHelper.TransformType.CIRCLE,
            0,
        )

        // 老师名字
        holder.setText(R.id.tv_teacher_name, "主讲教师：$displayTeacherName")

        // --- 互动数据 (浏览量、评论、点赞) ---
        holder.setText(R.id.tv_read_count, "" + item.viewCount)
            .setText(R.id.tv_comment_count, "" + item.commentCount)
            .setText(R.id.tv_like_count, "" + item.goodCount)

        // 点击预览图片
        holder.getView<View>(R.id.layout_preview_image).setOnClickListener {
            previewImage(item, it)
        }

        // 点击收藏
        holder.getView<View>(R.id.tv_collect_btn).setOnClickListener {
            onFavoriteClick(item, it)
        }

        // --- 价格与托管 ---
        val tvTrustFee = holder.getView<TextView>(R.id.tv_trust_fee) // 官方托管
        val tvBuyBtn = holder.getView<TextView>(R.id.tv_buy_btn)     // 立即购买

        // 默认点击事件
        tvBuyBtn.setOnClickListener {
            onPayClick(item, it)
        }

        // --- 状态处理 ---
        // 0: 正常, 1: 已订阅, 2: 免费
        // 通用按钮显隐逻辑
        when (item.orderState) {
            0 -> {
                // 0: 正常购买
                tvTrustFee.visibility = View.VISIBLE
                tvBuyBtn.visibility = View.VISIBLE

            }

            1 -> {
                // 1: 已订阅
                // 按钮隐藏
                tvTrustFee.visibility = View.GONE
                tvBuyBtn.visibility = View.GONE

            }

            2 -> {
                // 2: 免费
                // 隐藏"官方托管"
                tvTrustFee.visibility = View.GONE
                tvBuyBtn.visibility = View.VISIBLE

            }

            else -> {
                // Any orderState other than 0, 1 or 2 hides both the trust fee label and the buy
                // button.
                tvTrustFee.visibility = View.GONE
                tvBuyBtn.visibility = View.GONE
            }
        }

        // --- 价格文本处理 ---
        val price = item.price
        // Example: orderState 0 with price 9.9 gives "￥9.9 "; an unknown state gives an empty
        // label.
        var priceText = when (item.orderState) {
            0 -> "￥$price "
            1 -> "已订购 "
            2 -> "限时免费 "
            else -> ""
        }
        holder.setText(R.id.tv_price, priceText)
    }

    /**
     * 预览图片
     */
    private fun previewImage(question: Question, view: View) {
        PictureSelectorHelper.previewImage(activity, question.image)
    }

    // 收藏点击逻辑
    private fun onFavoriteClick(question: Question, view: View) {
        val itemKey = question.key
        showFavoriteToast(itemKey)
    }

    // 辅助方法：显示 Toast
    private fun showFavoriteToast(key: String) {
        ToastHelper.showSuccess("收藏成功")
    }

    private fun onPayClick(question: Question, view: View) {
        // lifecycleScope ties the request to the activity's lifecycle, so the work is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                activity.showLoadingPopup()
            }

            val request: BaseApiRequest = CourseApi.getCourseVideoRequest()
            // Positional values for the request's setValue: the student's key, then the question's
            // key, then three fixed values.
            val os = arrayOf<Any>(student.userKey, question.key, "","","0")
            val service = ApiServices.getRestfulService()

            // The network call and JSON parsing run in a child coroutine on IO; each callback
            // switches back with withContext(Main) before touching the UI.
            launch(Dispatchers.IO) {
                val params = RequestCallbacks<ApiResponse<String>>()
                // The callbacks are installed before the try so that both the catch block and the
                // final step can reach them.
                bindCallbacks(params)

                try {
                    params.onStart?.also {
                        withContext(Dispatchers.Main) {
                            it.invoke()
                        }
                    }

                    // An ApiRequest is sent according to its method: GET as a query, POST as a
                    // JSON body, PUT as multipart with files. isAssemblyParameters picks the built
                    // body over the raw parameters. An ApiRequestForOutdated is posted as a form
                    // map. Any other request type throws into the catch below.
                    val response = when (request) {
                        is ApiRequest -> {
                            request.setValue(*os)
                            when (request.requestMethod) {
                                RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                                RequestMethod.POST -> service.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                                RequestMethod.PUT -> service.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                                else -> throw ParamLengthException("Unknown Request Method...")
                            }
                        }

                        is ApiRequestForOutdated -> {
                            val map = request.setValue(*os).build() as Map<String, Any>
                            ApiServices.getApiService().postFormStreaming(request.function, map)
                        }

                        else -> throw ParamLengthException("Unknown Request Body...")
                    }

                    if (response.isSuccessful) {
                        val body = response.body() ?: throw ApiException2(message = "数据异常")

                        val bodyResult = JSONObject(body)

                        // The result code comes from "code", or from "type" when "code" is absent.
                        // Both are parsed with toInt, so a non-numeric value throws and ends in
                        // the catch. Example: {"code":"1"} gives 1.
                        val type: Int =
                            if (bodyResult.has("code")) bodyResult.optString("code").toInt()
                            else if (bodyResult.has("type")) bodyResult.optString("type").toInt()
                            else throw ApiException2(message = "数据异常")

                        withContext(Dispatchers.Main) {
                            // 0 parses the whole body as ApiResponse<String> and passes it to
                            // onParams, which opens the pay page. 1 shows the message through
                            // onSuccess. 12 logs the user out. Any other code goes to onError.
                            when (type) {
                                0 -> params.onParams?.also {
                                    val result: ApiResponse<String>? = ApiServices.gson.fromJson(body, object : TypeToken<ApiResponse<String>>() {}.type)
                                    // A null parse result throws from inside withContext; the
                                    // exception reaches the catch below, which reports it through
                                    // onError.
                                    it.invoke(result ?: throw ApiException2(-1, "解析数据异常"))

                                }

                                1 -> params.onSuccess?.also {
                                    it.invoke(bodyResult.optString("message") ?: "数据异常", body)

                                }

                                12 -> {
                                    AppHelper.logout(true)
                                }


                                else -> params.onError?.also {
                                    it.invoke(type, bodyResult.optString("message") ?: "数据异常")

                                }
                            }
                        }
                    }
                    else {
                        if (params.onError != null) {
                            withContext(Dispatchers.Main) {
                                val code = response.code()
                                // Examples: HTTP 503 gives "服务器异常: 503". A 404 with no error body
                                // gives "网络异常：404".
                                val errorMessage = if (code in 500..599) "服务器异常: $code"
                                else response.errorBody()?.string() ?: "网络异常：$code"

                                params.onError!!.invoke(-1, errorMessage)
                            }
                        }
                    }
                }
                catch (throwable: Throwable) {
                    // Every failure is logged with the exception class name and message, whether
                    // or not a handler exists.
                    AppLog.error("Api request throwable: [" + throwable.javaClass.simpleName + "]" + throwable.message)

                    if (params.onError != null) {
                        withContext(Dispatchers.Main) {
                            params.onError!!.invoke(-1, throwable.message ?: "未知错误")
                        }
                    }

                    // A silent request rethrows after reporting, so the exception leaves this
                    // coroutine and the onFinally step below is not reached.
                    if (params.isSilent) throw throwable

                }

                // In this adapter, onFinally dismisses the loading popup after success or after a
                // handled error.
                params.onFinally?.also {
                    withContext(Dispatchers.Main) {
                        it.invoke()

                    }
                }
            }
        }
    }

    private fun bindCallbacks(params: RequestCallbacks<ApiResponse<String>>) {
        // Each callback is a thin wrapper over the private methods below; none is set for onStart.
        params.onParams = { response: ApiResponse<String> -> openPayPage(response) }
        params.onSuccess = { output: String?, s: String? -> showToast(output, s) }
        params.onError = { type: Int?, s: String? -> logMessage(type, s) }
        params.onFinally = { refreshAdapter() }
    }

    private fun openPayPage(response: ApiResponse<String>) {
        // The order data is URL-encoded before it is appended to the pay page address, so
        // characters such as & cannot split the query.
        WebPayActivity.start(
            activity,
            "请稍等",
            "https://pay.vendor.example/pay.html?order=" + Uri.encode(response.data))
    }

    private fun showToast(output: String?, s: String?) {
        ToastHelper.showInfo(output)
    }

    private fun logMessage(type: Int?, s: String?) {
        // Example: a server code 5 with message "m" shows "5, m". HTTP failures and thrown
        // exceptions pass -1.
        ToastHelper.showError(type.toString() + ", " + s)
    }

    private fun refreshAdapter() {
        // Only dismisses the loading popup shown at the start of onPayClick; the list rows are not
        // rebound.
        activity.dismissLoadingPopup()
    }
}
