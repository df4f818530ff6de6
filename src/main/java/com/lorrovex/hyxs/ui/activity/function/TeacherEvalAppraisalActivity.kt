/*
 * Shows one teacher's list of evaluation items for an evaluation task and, when the teacher record
 * allows changes, lets the user fill them in and submit them. Launcher writes the task and teacher
 * into the Intent, shouldInit reads them back, and only then may the lazy adapter be built,
 * because it reads the teacher. Loading and submitting both go through runRequest, which picks a
 * transport by request type, turns the JSON body's numeric code into one of the RequestCallbacks
 * hooks, and runs those hooks on the main thread. A successful submit sets RESULT_OK and closes
 * the screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.EmployeeApi
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.databean.SubmitTeacherEvalAppraisal
import com.lorrovex.hyxs.databean.TeacherEvalAppraisal
import com.lorrovex.hyxs.databean.TeacherEvalTask
import com.lorrovex.hyxs.databean.TeacherEvalTeacher
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.TeacherEvalAppraisalAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class TeacherEvalAppraisalActivity : BaseBindActivity<RefreshListBinding>() {

    /**
     * The extra keys written here must match the ones shouldInit reads, or the screen shows an
     * error toast and does not initialise.
     */
    companion object Launcher {
        fun putExtras(intent: Intent, task: TeacherEvalTask, teacher: TeacherEvalTeacher) {
            intent.putExtra("extra_task", task)
            intent.putExtra("extra_teacher", teacher)
        }
    }

    /**
     * Built on first access and reads evalTeacher, so touching it before shouldInit has assigned
     * the lateinit fields throws UninitializedPropertyAccessException.
     */
    private val adapter by lazy { createAdapter() }
    private lateinit var evalTask: TeacherEvalTask
    private lateinit var evalTeacher: TeacherEvalTeacher

    private fun createAdapter(): TeacherEvalAppraisalAdapter =
        TeacherEvalAppraisalAdapter(this, evalTeacher.getEnableModify())

    private fun onSubmitClick(view: View?) = submitAppraisals()

    private fun loadAppraisals() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A code-0 reply fills the list, a code-1 reply shows its message with the empty view,
            // and any other code, HTTP failure or exception shows the error view with a retry
            // action.
            runRequest<ApiResponse<DataList<TeacherEvalAppraisal>>>(EmployeeApi.getEmployeeStudentRequest(),
                student.relKey, evalTask.key, evalTeacher.key, "1", ""
            ) {
                onStart = { showLoadingView() }
                onParams = { onLoadSuccess(it) }
                onSuccess = { message, _ -> onLoadFailure(message, "") }
                onError = { code, info -> onLoadFailure(code, info) }
            }
        }
    }

    private fun onLoadSuccess(response: ApiResponse<DataList<TeacherEvalAppraisal>>) {
        adapter.setNewInstance(response.data.list)
        hideStateViews()
    }

    /**
     * Takes the business message from a code-1 reply; the body argument is not used.
     */
    private fun onLoadFailure(message: String, body: String) {
        showInfoToast(message)
        showEmptyView()
    }

    private fun onLoadFailure(code: Int, info: String) {
        showErrorWithCode(code, info)
        showErrorView { retryAppraisals() }
    }

    private fun retryAppraisals() = loadAppraisals()

    /**
     * The result is set before finish so the calling screen receives RESULT_OK.
     */
    private fun onSubmitSuccess(callbacks: RequestCallbacks<String>, response: String) {
        setResult(RESULT_OK)
        showMessage(callbacks.parseMessage(response))
        // 提交成功退出页面
        finish()
    }

    private fun onSubmitFailure(code: Int, info: String) {
        showErrorWithCode(code, info)
    }

    private fun onSubmitFinally() {
        dismissLoadingPopup()
    }

    /**
     * The coroutine calling this runs on IO, and every callback hook is switched to Main. Hooks
     * are optional, and a null hook is skipped without a thread switch.
     */
    private suspend inline fun <reified T : Any> runRequest(request: BaseApiRequest, vararg params: Any?, onRequest: RequestCallbacks<T>.() -> Unit) {
        val callback = RequestCallbacks<T>().apply { onRequest() }
        try {
            if (callback.onStart != null) withContext(Dispatchers.Main) { callback.onStart?.invoke() }

            // ApiRequest sends GET as a query, POST as JSON and PUT as multipart with files, while
            // ApiRequestForOutdated always posts form data. Any other method or request type
            // throws, and the catch below reports it as -1.
            val response = when(request) {
                is ApiRequest -> {
                    request.setValue(*params)
                    when(request.requestMethod) {
                        RequestMethod.GET -> ApiServices.restfulService.getByQuery(
                            function = request.function, parameter = request.parameters
                        )
                        RequestMethod.POST -> ApiServices.restfulService.postJson(
                            function = request.function, parameter = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        RequestMethod.PUT -> ApiServices.restfulService.uploadMultipart(
                            function = request.function,
                            parameter = if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            files = request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    val parameters = request.setValue(*params).build<Map<String, Any>>()
                    ApiServices.apiService.postFormStreaming(request.function, parameters)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val parsed = JSONObject(body)
                    // The status is read from "code", or from "type" if "code" is absent. For
                    // example, {"type":"3","message":"x"} gives 3 and calls onError(3, "x"). A
                    // non-numeric value makes toInt throw, which also ends in onError(-1, …).
                    val code = when {
                        parsed.has("code") -> parsed.optString("code").toInt()
                        parsed.has("type") -> parsed.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }

                    // code：0-请求成功 1-内部处理失败 12-未登录或登陆状态失效，其余按错误处理
                    withContext(Dispatchers.Main) {
                        when (code) {
                            0 -> callback.onParams?.let { result ->
                                val data: T = when (T::class) {
                                    String::class -> body as T
                                    JsonResponse::class -> {
                                        val jsonResponse = JsonResponse(parsed.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = code
                                        jsonResponse.code = code
                                        jsonResponse.message = parsed.optString("message")
                                        jsonResponse as T
                                    }
                                    JSONObject::class -> parsed as T
                                    else -> ApiServices.gson.fromJson<T>(body, object : TypeToken<T>() {}.type)
                                        ?: throw ApiException2(-1, "解析数据异常")
                                }
                                result.invoke(data)
                            }
                            // Code 1 reaches onSuccess with the message and raw body, not
                            // onParams. Each screen decides what a business failure means.
                            1 -> callback.onSuccess?.invoke(parsed.optString("message") ?: "数据异常", body)
                            // Code 12 logs the user out, and no other callback runs for this
                            // reply.
                            12 -> AppHelper.logout(true)
                            else -> callback.onError?.invoke(code, parsed.optString("message") ?: "数据异常")
                        }
                    }

                } else throw ApiException2(message = "数据异常")
            } else {
                callback.onError?.let { result ->
                    withContext(Dispatchers.Main) {
                        val statusCode = response.code()
                        // For example, a 503 yields "服务器异常: 503", while a 404 yields the error
                        // body text or "网络异常：404" when that body is null. The callback always
                        // receives code -1 here.
                        val message: String = when (statusCode) {
                            in 500..599 -> "服务器异常: $statusCode"
                            else -> response.errorBody()?.string() ?: "网络异常：$statusCode"
                        }
                        result.invoke(-1, message)
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            // This also catches exceptions thrown inside the hooks themselves, since they run
            // inside the try.
            callback.onError?.let { result ->
                withContext(Dispatchers.Main) {
                    result.invoke(-1, throwable.message ?: "未知错误")
                }
            }
            // When isSilent is set the throwable is rethrown after onError, so onFinally below is
            // skipped.
            if (callback.isSilent) throw throwable
        }
        // This runs after a normal return or a swallowed exception, so a loading indicator shown
        // in onStart is cleared on both paths.
        if (callback.onFinally != null) withContext(Dispatchers.Main) { callback.onFinally?.invoke() }
    }

    private fun submitAppraisals() {
        val list = adapter.data
        // The item number in the toast is 1-based and counts every item, not only the required
        // ones.
        var i = 0
        list.forEach {
            i++
            if (it.needNumBoolean && it.num.isBlank()) {
                showInfoToast("请对 $i. ${it.title} 评分")
                return
            }
            if (it.needAnsBoolean && it.ans.isBlank()) {
                showInfoToast("请填写 $i. ${it.title}")
                return
            }
        }

        ConfirmPopup(this)
            .setTitleText("确定提交${evalTeacher.name}教师评价？")
            .setContent("提示: 提交后不能修改")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onConfirm() {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The items are mapped when the user confirms, so edits made while the
                        // popup is open are included.
                        runRequest<String>(EmployeeApi.getEmployeeTaskRequest(),
                            student.relKey,
                            evalTask.key,
                            evalTeacher.key,
                            list.map { SubmitTeacherEvalAppraisal(it.key, it.num, it.ans) },
                            onRequest = ::onSubmitRequest)
                    }
                }

                override fun onCancel() {
                }
            }).showConfirm()
    }

    private fun onSubmitRequest(callbacks: RequestCallbacks<String>) {
        callbacks.onStart = { showLoadingPopup() }
        // T is String here, so the raw body is passed through unchanged.
        callbacks.onParams = { body -> onSubmitSuccess(callbacks, body) }
        // 业务失败按错误码 1 交给错误回调处理
        callbacks.onSuccess = { message, _ ->
            callbacks.onError?.invoke(1, message)
        }
        // onSuccess reads callbacks.onError only when it fires, so assigning onError after it
        // still routes code-1 replies here.
        callbacks.onError = { code, info ->
            onSubmitFailure(code, info)
        }
        callbacks.onFinally = { onSubmitFinally() }
    }

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // Either extra missing makes this return false before the lateinit fields are assigned.
        val task = intent?.getParcelableExtra<TeacherEvalTask>("extra_task")
        val teacher = intent?.getParcelableExtra<TeacherEvalTeacher>("extra_teacher")

        if (task == null || teacher == null) {
            showErrorToast("教师信息异常")
            return false
        }

        evalTask = task
        evalTeacher = teacher
        return super.shouldInit()
    }

    override fun initData() {
        super.initData()

        loadAppraisals()

        // The header always shows the task title, and its progress view is visible only when the
        // evaluation cannot be modified.
        var view = LayoutInflater.from(this).inflate(R.layout.item_teacher_evaluation_other_name, null)
        view.findViewById<TextView>(R.id.tv_name).text = evalTask.title
        view.findViewById<View>(R.id.choose_group_progress).visibility = if (evalTeacher.getEnableModify()) View.INVISIBLE else View.VISIBLE
        adapter.addHeaderView(view)

        // The submit title-bar action and the footer button are added only when modification is
        // allowed, and both lead to submitAppraisals.
        if (evalTeacher.getEnableModify()) {
            titleBar?.setRightTitle("提交")
            view = LayoutInflater.from(this).inflate(R.layout.item_bottom_confirm, null)
            view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { onSubmitClick(it) }
            adapter.addFooterView(view)
        }
    }

    override fun initView() {
        setTitle(evalTeacher.name + "教师")
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = adapter
        setRefreshEnabled()
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        // This repeats the modify check, so a right-title click cannot submit an evaluation that
        // is read-only.
        if (evalTeacher.getEnableModify()) {
            submitAppraisals()
        }
    }

}
