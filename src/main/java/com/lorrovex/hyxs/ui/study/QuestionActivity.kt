/*
 * Shows the questions of one course as a pull-to-refresh list and opens the question a user taps.
 * The launcher puts the course, the code bundle and the teacher name and key into the Intent, and
 * shouldInit reads them back before anything else runs. Each load sends one request on the IO
 * dispatcher, reads a result code from the JSON body and hands the outcome to a callback on the
 * main thread. The callbacks then fill the adapter or show the toast, empty view or error view,
 * and they finish the refresh indicator.
 */
package com.lorrovex.hyxs.ui.study

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.CourseApi
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.ApiQuestions
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.Courses
import com.lorrovex.hyxs.databean.Question
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.adapter.QuestionAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Plays two roles: it is the screen and the item click listener for its own adapter.
 */
class QuestionActivity : BaseBindActivity<RefreshListBinding>(), OnItemClickListener {

  /**
   * 课程
   */
  private lateinit var courses: Courses

  /**
   * 代码包
   */
  private lateinit var codeBs: CodeBS

  /**
   * 当前教师
   * */
  private var teacherName = ""

  /**
   * 同[teacherName]
   * */
  private var teacherKey = ""

  /**
   * Adapter
   */
  private val adapter by lazy { createAdapter() }

  companion object Launcher {

    /**
     * 启动活动
     *
     * @param activity 上下文
     * @param courses 课程
     * @param codeBS 代码类型
     * @param teaName 教师名称
     * @param teaKey 同[teaName]
     */
    fun start(
      activity: Activity,
      courses: Courses,
      codeBS: CodeBS,
      teaName: String,
      teaKey: String
    ) {
      // These extra keys must match the ones read in shouldInit, or the screen refuses to
      // initialise.
      Intent(activity, QuestionActivity::class.java).apply {
        putExtra("ec_data", courses)
        putExtra("ec_third_data", codeBS)
        putExtra("ec_secondary_data", teaName)
        putExtra("ec_key", teaKey)
      }.also { activity.startActivity(it) }
    }
  }

  override fun createViewBinding(): RefreshListBinding {
    return RefreshListBinding.inflate(layoutInflater)
  }

  override fun shouldInit(): Boolean {
    val courses = intent.getParcelableExtra<Courses>("ec_data")
    val codeBs = intent.getParcelableExtra<CodeBS>("ec_third_data")
    val teacherName = intent.getStringExtra("ec_secondary_data")
    val teacherKey = intent.getStringExtra("ec_key")
    // All four extras must be present, and both strings must be non-blank. Otherwise it returns
    // false without assigning the lateinit fields.
    if (courses != null && codeBs != null && !teacherName.isNullOrBlank() && !teacherKey.isNullOrBlank()) {
      this.courses = courses
      this.codeBs = codeBs
      this.teacherName = teacherName
      this.teacherKey = teacherKey
      return super.shouldInit()
    }
    return false
  }

  override fun initData() {
    loadQuestions()
  }

  override fun initView() {
    setTitle(courses.title)
    viewBinding.list.layoutManager = LinearLayoutManager(context)
    viewBinding.list.itemAnimator = DefaultItemAnimator()
    val itemAnimator = viewBinding.list.itemAnimator
    // Turning off change animations means an item update rebinds the row in place instead of
    // cross-fading it.
    if (itemAnimator is SimpleItemAnimator) itemAnimator.supportsChangeAnimations = false
    viewBinding.list.adapter = adapter
    enableRefreshLayout()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    loadQuestions()
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // A null entry at the position shows a toast and stops there, so nothing is launched.
    val question = adapter.data[position] as Question? ?: run {
      showInfoToast("数据异常")
      return
    }
    // Only the exact string "1" counts as a video; any other value, including null, opens
    // WebActivity with the title and video fields.
    if (question.isVideo == "1") {
      PlayActivity.start(this, question, courses.key, teacherKey, teacherName)
    } else {
      WebActivity.launch(this, question.title, question.video, false, false)
    }
  }

  private fun loadQuestions() {
    showLoadingView()
    val request: BaseApiRequest = CourseApi.getCourseKeyRequest()
    // setValue receives these three values by position, in this order.
    val values = arrayOf<Any?>(currentUser().userKey, courses.key, codeBs.codeALLID)
    val service = ApiServices.apiService
    // 在 IO 线程发起请求，各回调切回主线程执行
    lifecycleScope.launch(Dispatchers.IO) {
      // The callbacks are built fresh for each load, so a retry or refresh never reuses the state
      // of an earlier call.
      val callbacks = RequestCallbacks<ApiResponse<ApiQuestions>>()
      configureRequest(callbacks)
      try {
        callbacks.onStart?.let { onStart ->
          withContext(Dispatchers.Main) { onStart() }
        }
        // GET sends the parameters as a query, POST sends JSON and PUT sends multipart with the
        // files from buildFile. An unknown method or request type throws ParamLengthException,
        // which the catch below turns into onError.
        val response: Response<String> = when (request) {
          is ApiRequest -> {
            request.setValue(*values)
            when (request.requestMethod) {
              HttpMethod.GET -> service.getByQuery(request.function, request.parameters)
              HttpMethod.POST -> service.postJson(
                request.function,
                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
              )
              HttpMethod.PUT -> service.uploadMultipart(
                request.function,
                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                request.buildFile()
              )
              else -> throw ParamLengthException("Unknown Request Method...")
            }
          }
          is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(
            request.function,
            request.setValue(*values).build() as Map<String, Any>
          )
          else -> throw ParamLengthException("Unknown Request Body...")
        }
        val httpCode = response.code()
        if (response.isSuccessful) {
          val body = response.body() ?: throw ApiException2(message = "数据异常")
          val json = JSONObject(body)
          // The code field wins over the type field, for example {"code":"0"} gives 0. A body with
          // neither throws, and a non-numeric value makes toInt throw; both end in the catch.
          val resultCode = if (json.has("code")) {
            json.optString("code").toInt()
          } else {
            if (!json.has("type")) throw ApiException2(message = "数据异常")
            json.optString("type").toInt()
          }
          withContext(Dispatchers.Main) {
            // With 0 the data is parsed and passed to onParams. With 1 the message goes to
            // onSuccess, with 12 the user is logged out, and any other code goes to onError with
            // the server message.
            when (resultCode) {
              0 -> callbacks.onParams?.let { onParams ->
                val responseClass: KClass<*> = ApiResponse::class
                // The branch is picked by responseClass. Being ApiResponse::class, it reaches the
                // Gson branch, where the TypeToken keeps the generic ApiQuestions argument; a null
                // parse throws ApiException2.
                val data: ApiResponse<ApiQuestions> = when (responseClass) {
                  String::class -> body as ApiResponse<ApiQuestions>
                  JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                    this.type = resultCode
                    this.code = resultCode
                    this.message = json.optString("message")
                  } as ApiResponse<ApiQuestions>
                  JSONObject::class -> json as ApiResponse<ApiQuestions>
                  else -> ApiServices.gson.fromJson<ApiResponse<ApiQuestions>>(
                    body,
                    object : TypeToken<ApiResponse<ApiQuestions>>() {}.type
                  ) ?: throw ApiException2(-1, "解析数据异常")
                }
                onParams(data)
              }
              1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
              12 -> AppHelper.logout(true)
              else -> callbacks.onError?.invoke(resultCode, json.optString("message") ?: "数据异常")
            }
          }
        } else {
          callbacks.onError?.let { onError ->
            withContext(Dispatchers.Main) {
              // For an HTTP status of 500 to 599, such as 503, the message is the server-error
              // text with the code. Any other failure uses the error body, or the network text
              // with the code if there is none.
              onError(
                -1,
                if (httpCode in 500..599) "服务器异常: $httpCode"
                else response.errorBody()?.string() ?: "网络异常：${response.code()}"
              )
            }
          }
        }
      } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callbacks.onError?.let { onError ->
          withContext(Dispatchers.Main) { onError(-1, e.message ?: "未知错误") }
        }
        // If isSilent is set, the rethrow skips onFinally below, so the refresh indicator
        // would not be finished.
        if (callbacks.isSilent) throw e
      }
      // Runs after success and after a caught error alike, so the refresh indicator is finished in
      // both cases.
      callbacks.onFinally?.let { onFinally ->
        withContext(Dispatchers.Main) { onFinally() }
      }
    }
  }

  /**
   * onStart is left unset, so the start step in loadQuestions is skipped; loadQuestions shows the
   * loading view itself before launching.
   */
  private fun configureRequest(apiRequest: RequestCallbacks<ApiResponse<ApiQuestions>>) {
    apiRequest.onParams = ::onQuestionsLoaded
    apiRequest.onSuccess = ::showErrorMessage
    apiRequest.onError = ::onRequestError
    apiRequest.onFinally = ::finishLoading
  }

  private fun onQuestionsLoaded(response: ApiResponse<ApiQuestions>) {
    // setNewInstance replaces the whole list rather than appending, so a refresh shows only the
    // latest result.
    adapter.setNewInstance(response.data.questions)
    hideStateViews()
  }

  /**
   * Wired as onSuccess, which receives result code 1. It shows the message, closes the loading
   * popup and leaves the list on its empty view; rawData is not used.
   */
  private fun showErrorMessage(message: String, rawData: String) {
    showInfoToast(message)
    dismissLoadingPopup()
    showEmptyView()
  }

  private fun onRequestError(code: Int, error: String) {
    showErrorWithCode(code, error)
    // The error view's retry action reloads the list with the same course, code bundle and user.
    showErrorView { retryLoad() }
  }

  private fun retryLoad() {
    loadQuestions()
  }

  private fun finishLoading() {
    finishRefreshLayout()
  }

  private fun createAdapter(): QuestionAdapter {
    return QuestionAdapter(this, currentUser()).also {
      it.setEmptyView(R.layout.view_empty_recycler_main)
      it.setOnItemClickListener(this)
      // The teacher fields are copied into the adapter once, when it is created.
      it.teacherKey = teacherKey
      it.teacherName = teacherName
    }
  }
}
