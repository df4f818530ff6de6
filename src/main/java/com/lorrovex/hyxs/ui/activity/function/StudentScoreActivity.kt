/*
 * Loads one student's per-subject score details, grades each score against its subject's full
 * mark, adds a total row and shows the rows in a four-column grid. initData starts
 * requestCoroutine on the IO dispatcher. requestCoroutine builds a RequestCallbacks that
 * configureRequest fills in, sends the call through executeRequest, and passes the JSON result
 * code to handleJsonResponse on the main thread, which picks the callback to run. shouldInit must
 * fill the lateinit scoreData from the intent, because initData, initView and onItemClick all read
 * it. Tapping the "点击查看" cell opens the rank screen with the same score data.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.ScoreData
import com.lorrovex.hyxs.databean.ScoreDetails
import com.lorrovex.hyxs.databean.ScoreSubject
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.TitledListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class StudentScoreActivity : BaseBindActivity<TitledListBinding>(), OnItemClickListener {

    /**
     * Created with the activity; configureRequest replaces its data, and onItemClick reads rows
     * from it by position.
     */
    private val adapter = ScoreAdapter()
    private lateinit var scoreData: ScoreData

    override fun createViewBinding(): TitledListBinding {
        return TitledListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // When the "ec_data" extra is missing, an error toast is shown and false is returned
        // before super.shouldInit runs.
        scoreData = intent.getParcelableExtra("ec_data") ?: run {
            showErrorToast("成绩数据异常"); return false
        }
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()
        val request = ApiRequestCatalog.getScoreRequest()
        // The order of these keys is the order in which executeRequest passes them to
        // request.setValue.
        val args = arrayOf(currentUser.relKey, currentUser.teaKey, scoreData.JHXKEYA)
        val api = ApiServices.restfulService
        // The request runs on IO; requestCoroutine switches to the main dispatcher before it
        // invokes any callback.
        lifecycleScope.launch(Dispatchers.IO) {
            requestCoroutine(
                { configureRequest(this@StudentScoreActivity, it) },
                request,
                *args,
                api = api
            )
        }
    }

    override fun initView() {
        setTitle("成绩详情")
        viewBinding.apply {
            // Four cells per row.
            list.layoutManager = GridLayoutManager(activity, 4)
            list.adapter = adapter
        }
        adapter.setOnItemClickListener(this@StudentScoreActivity)
        viewBinding.subtitle.text = scoreData.A01001
        viewBinding.title.text = scoreData.A01002
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row comes from this activity's adapter by position; only the link row, named "点击查看",
        // reacts to a tap.
        val data = this.adapter.data[position]
        if (data.name == "点击查看") {
            val intent = Intent(this, StudentScoreRankActivity::class.java)
            intent.putExtra("ec_data", scoreData)
            startActivity(intent)
        }
    }

    private class ScoreAdapter : BaseQuickAdapter<ScoreDetails, BaseViewHolder>(
        R.layout.item_student_score
    ) {

        // Indexed by ScoreDetails.lv; the last entry colours the "点击查看" value
        private val colors: IntArray by lazy {
            // Entries 0 to 4 match the lv values that configureRequest assigns, and entry 5
            // colours the link row's value. An lv outside 0 to 5 would index past this array.
            intArrayOf(
                ContextCompat.getColor(context, R.color.success),
                ContextCompat.getColor(context, R.color.info),
                ContextCompat.getColor(context, R.color.error_theme),
                ContextCompat.getColor(context, R.color.error),
                ContextCompat.getColor(context, R.color.warning),
                ContextCompat.getColor(context, R.color.highlight)
            )
        }

        override fun convert(holder: BaseViewHolder, item: ScoreDetails) {
            holder.setBackgroundColor(R.id.name, colors[item.lv])
                .setText(R.id.value, item.value)
                .setText(R.id.name, item.name)
                .setText(R.id.subjects, item.subjects)
            // The subjects line is hidden for the link row, for the total row and for rows whose
            // subjects text is empty. It is shown otherwise, and setting it back to VISIBLE
            // matters because holders are reused.
            if ("点击查看" == item.name) {
                holder.getView<View>(R.id.subjects).visibility = View.GONE
                (holder.getView<View>(R.id.value) as TextView).setTextColor(colors[5])
            } else if ("总分" == item.name) {
                holder.getView<View>(R.id.subjects).visibility = View.GONE
            } else if (StringUtils.isEmpty(item.subjects)) {
                holder.getView<View>(R.id.subjects).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.subjects).visibility = View.VISIBLE
            }
        }
    }

    private fun configureRequest(activity: StudentScoreActivity, apiRequest: RequestCallbacks<JSONObject>) {
        apiRequest.setOnParams { data ->
            val list: MutableList<ScoreDetails> = Gson().fromJson(data.optString("data"), object : TypeToken<List<ScoreDetails>>() {}.type)
            val subjectList: MutableList<ScoreSubject> = Gson().fromJson(data.optString("sunjects"), object : TypeToken<List<ScoreSubject>>() {}.type)
            var sum = 0f
            list.forEachIndexed { i, it ->
                //成绩等级
                if (!it.name.contains("排名", false)) {//！排名
                    // A value that is not numeric throws here, outside the inner try. The
                    // exception reaches the catch in requestCoroutine and ends up in onError.
                    sum += it.value.toFloat()
                    // Grading applies only when a subject entry with the same key exists. Rows
                    // without one keep their parsed lv and subjects.
                    subjectList.firstOrNull { l -> l.subjectKey == it.id }?.apply {
                        try {
                            it.subjects = "${subjectName}分制"
                            // The score is divided by the full mark, for example 92 out of "100"
                            // gives 0.92, which is lv 0, and 75 out of "100" gives 0.75, which is
                            // lv 2. A negative ratio, or NaN, fails every test and gets lv 4.
                            val BigDecimal = it.value.toDouble() / subjectName.toDouble()
                            it.lv = if (BigDecimal >= 0.9) {
                                0
                            } else if ((BigDecimal >= 0.8) and (BigDecimal < 0.9)) {
                                1
                            } else if ((BigDecimal >= 0.6) and (BigDecimal < 0.8)) {
                                2
                            } else if ((BigDecimal >= 0) and (BigDecimal < 0.6)) {
                                3
                            } else {
                                4
                            }
                            list[i] = it
                        } catch (e: NumberFormatException) {
                            // When the full mark is not numeric, the subject label is cleared and
                            // the row takes the first colour.
                            it.subjects = ""
                            it.lv = 0
                            list[i] = it
                        }
                    }
                }
            }
            // The total is added at the end with lv 4, and its value is the Float text, for
            // example "271.5".
            list.add(ScoreDetails(name = "总分", value = sum.toString(), lv = 4))
            // The adapter's list is replaced with the parsed rows, so a retry does not stack rows
            // onto the old ones.
            activity.adapter.setNewInstance(list)
            activity.hideStateViews()
        }

        // Result code 1 arrives here, and this screen treats it as having no data to show.
        apiRequest.setOnSuccess { msg, data ->
            onRequestError(activity, msg, data)
        }
        apiRequest.setOnError { code, msg ->
            onRequestFailed(activity, code, msg)
        }
    }

    private fun onRequestError(
        activity: StudentScoreActivity,
        msg: String,
        data: String
    ) {
        activity.showInfoToast(msg)
        activity.showEmptyView()
    }

    private fun onRequestFailed(
        activity: StudentScoreActivity,
        code: Int,
        msg: String
    ) {
        activity.showErrorWithCode(code, msg)
        // Retrying runs initData again, which shows the loading view and sends a new request.
        activity.showErrorView { retryLoad(activity) }
    }

    private fun retryLoad(activity: StudentScoreActivity) {
        activity.initData()
    }

    private suspend fun requestCoroutine(
        configure: (RequestCallbacks<JSONObject>) -> Unit,
        request: BaseApiRequest,
        vararg args: Any?,
        api: ApiService
    ) {
        // A new set of callbacks is built for each call, so nothing is kept between retries.
        val apiRequest = RequestCallbacks<JSONObject>().apply(configure)
        try {
            apiRequest.onStart?.let { onStart ->
                withContext(Dispatchers.Main) {
                    onStart()
                }
            }

            val response = executeRequest(request, args, api)

            val code = response.code()
            if (response.isSuccessful) {
                val data = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(data)
                // The result code is read from "code", or from "type" when "code" is absent. Text
                // that is not numeric throws, and the catch below handles it.
                val resultCode = if (json.has("code")) {
                    json.optString("code").toInt()
                } else if (json.has("type")) {
                    json.optString("type").toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    handleJsonResponse(apiRequest, resultCode, data, json)
                }
            } else {
                apiRequest.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // For 5xx responses the error body is not read; other failures fall back
                        // to its text or the status code.
                        val message = if (code in 500 until 600) {
                            "服务器异常: $code"
                        } else {
                            // Failures other than 5xx show the error body text, or the status code
                            // when there is no error body.
                            response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }
                        onError(-1, message)
                    }
                }
            }

        } catch (throwable: Throwable) {
            // The catch also receives exceptions thrown inside the callbacks, because they run
            // within this try.
            AppLog.e("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")
            apiRequest.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError(-1, throwable.message ?: "未知错误")
                }
            }
            // For a silent request, onError runs first and the exception is then rethrown, so
            // onFinally is skipped.
            if (apiRequest.isSilent) throw throwable
        }

        // This runs after success, after an HTTP failure and after a handled exception, but not
        // after a rethrow.
        apiRequest.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally()
            }
        }
    }

    private suspend fun executeRequest(
        request: BaseApiRequest, args: Array<out Any?>, api: ApiService
    ) = when (request) {
        is ApiRequest -> {
            // The args are passed to setValue in the same order that initData built them.
            request.setValue(*args)
            when (request.requestMethod) {
                HttpMethod.GET -> {
                    api.getByQuery(request.function, request.parameters)
                }

                HttpMethod.POST -> {
                    // When isAssemblyParameters is set, the built object is sent; otherwise the
                    // raw parameters are sent.
                    val data = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    api.postJson(request.function, data)
                }

                HttpMethod.PUT -> {
                    val data = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    // PUT requests are sent as multipart, with the files from buildFile added to
                    // the same data.
                    val files = request.buildFile()
                    api.uploadMultipart(request.function, data, files)
                }

                else -> throw ParamLengthException("Unknown Request Method...")
            }
        }

        // Outdated requests always go through the outdated service, not the one passed in
        is ApiRequestForOutdated -> {
            val service = ApiServices.apiService
            val function = request.function
            // The built body is cast to a map and posted as a form.
            val data = request.setValue(*args).build() as Map<String, Any>
            service.postFormStreaming(function, data)
        }

        else -> throw ParamLengthException("Unknown Request Body...")
    }

    private fun handleJsonResponse(
        apiRequest: RequestCallbacks<JSONObject>, resultCode: Int, data: String, json: JSONObject
    ) {
        // Code 0 delivers the JSON to onParams, code 1 goes to onSuccess, code 12 logs out, and
        // any other code goes to onError along with that code.
        if (resultCode == 0) {
            apiRequest.onParams?.invoke(json)
        } else if (resultCode == 1) {
            apiRequest.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
        } else if (resultCode == 12) {
            // Result code 12 logs the user out
            AppHelper.logout(true)
        } else {
            apiRequest.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
        }
    }
}
