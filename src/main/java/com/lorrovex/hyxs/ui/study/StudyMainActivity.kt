/*
 * Shows a tabbed list of study content for one StudyBean passed in the intent, with one page per
 * category code returned by the server. initData starts requestCoroutine on an IO coroutine.
 * requestCoroutine sends the request, reads a numeric status from the JSON body and runs the
 * configured callbacks on the main thread. Status 0 leads to setupTabs, which fills the parallel
 * fragments and titles lists before attaching the lazily built navigator and the pager. Tapping
 * the container opens a grade dialog; the chosen grade is shown in the title bar and passed to
 * every page that implements GradeFlagListener.
 */
package com.lorrovex.hyxs.ui.study

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.FragmentListPagerAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.GradeFilterDialog
import retrofit2.Response
import app.binding.IndicatorPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import com.lorrovex.hyxs.widget.RoundCornerPagerTitleView
import org.json.JSONObject
import java.lang.reflect.Type

class StudyMainActivity : BaseBindActivity<IndicatorPagerBinding>() {
	/**
	 * Assigned in shouldInit; initView and every page created in setupTabs read it.
	 */
	private lateinit var mStudy: StudyBean

	/**
	 * Filled together with titles, index for index, so titles[i] labels fragments[i].
	 */
	private val fragments: MutableList<Fragment> = ArrayList()
	private val titles: MutableList<String> = ArrayList()

	// 委托属性 (by lazy)，首次使用时创建导航器
	private val navigator: CommonNavigator by lazy { CommonNavigator(this@StudyMainActivity).apply {
		scrollPivotX = 0.35f
		leftPadding = 24
		rightPadding = 24
		// TitleAdapter reads titles each time it is asked, so the tab count follows whatever
		// titles holds when the navigator is attached.
		adapter = TitleAdapter()
	} }

	// 同样使用委托属性，首次使用时创建年级筛选弹窗
	private val gradeDialog: GradeFilterDialog by lazy { GradeFilterDialog(activity) }

	override fun shouldInit(): Boolean {
		// When the extra is missing, the method returns false at once and the base class is never
		// consulted.
		mStudy = intent.getParcelableExtra("ec_data") ?: return false
		return super.shouldInit()
	}

	override fun createViewBinding(): IndicatorPagerBinding = IndicatorPagerBinding.inflate(layoutInflater)

	override fun initData() {
		showLoadingView()

		// These values are passed as varargs to the request's setValue inside requestCoroutine:
		// the user's relKey, then the fixed string "KCLX".
		val request = DataApi.getDataFlagOnlyRequest()
		val values = arrayOf<Any>(
			getUserInfo().relKey,
			"KCLX"
		)
		val api = ApiServices.getRestfulService()

		lifecycleScope.launch(Dispatchers.IO) {
			// Status 0 builds the tabs; status 1 reaches onSuccess, whose message is shown as a
			// toast; other statuses and thrown failures show an error with a code; onFinally hides
			// the loading view.
			requestCoroutine(
				{ cb ->
					cb.onParams {
						onSuccess(it)
					}

					cb.onSuccess { message, _ ->
						onErrorMessage(message)
					}

					cb.onError { code, message ->
						onErrorCode(code, message)
					}

					cb.onFinally{
						onRequestFinished()
					}
				},
				request,
				api,
				*values
			)
		}
	}

	override fun initView() {
		setTitle(mStudy.name)
		viewBinding.container.setOnClickListener { onGradeClick(it) }
	}

	private fun onRequestFinished() {
		hideStateViews()
	}

	private fun onSuccess(response: ApiResponse<DataList<CodeBS>>) {
		setupTabs(response.data)
	}

	private fun onErrorMessage(message: String?) {
		showInfoToast(message)
	}

	private fun onErrorCode(code: Int, message: String?) {
		showErrorWithCode(code, message)
	}

	private fun setupTabs(data: DataList<CodeBS>) {
		// Each CodeBS becomes one page and one tab, so three codes give three tabs and an
		// offscreen limit of 3.
		for (bs in data.list) {
			fragments.add(StudyListFragment.newInstance(mStudy, bs, ""))
			titles.add(bs.codeAllName)
		}
		val fragmentManager = supportFragmentManager
		val adapter = FragmentListPagerAdapter(fragmentManager)
		adapter.fragments = fragments
		// First access creates the navigator here, after titles is already filled.
		viewBinding.indicator.setNavigator(navigator)
		viewBinding.pager.adapter = adapter
		// 预加载全部页面
		viewBinding.pager.offscreenPageLimit = data.list.size
		ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
	}

	private fun onGradeClick(view: View) {
		// The dialog calls applyGrade with the chosen grade's display name and its flag.
		gradeDialog.showWithCallback(::applyGrade)
	}

	/**
	 * Pages that do not implement GradeFlagListener are skipped; only the title bar changes for
	 * them.
	 */
	private fun applyGrade(gradeName: String, gradeFlag: String) {
		val t = titleBar
		t?.setRightTitle(gradeName)
		// 1. 遍历 fragments 集合
		for (fragment in fragments) {
			// 2. 使用 is 类型检查
			if (fragment is GradeFlagListener) {
				// fragment 在这里被识别为 GradeFlagListener 类型
				(fragment as GradeFlagListener).onGradeSelected(gradeFlag)
			}
		}
	}

	// 定义一个简单的回调接口，让 Activity 能和 Fragment 说上话
	interface GradeFlagListener {
		fun onGradeSelected(gradeFlag: String)
	}

	private inner class TitleAdapter : CommonNavigatorAdapter() {
		/**
		 * Must match the number of pages, which holds because titles and fragments grow together.
		 */
		override fun getCount(): Int {
			return titles.size
		}

		override fun getIndicator(context: Context): IPagerIndicator {
			val indicatorView = WrapPagerIndicator(context).apply {
				fillColor = Color.parseColor("#008EFE")
			}


			return indicatorView
		}

		/**
		 * Clicking a tab moves the pager; the indicator follows through ViewPagerHelper.bind.
		 */
		override fun getTitleView(context: Context, index: Int): IPagerTitleView {
			return RoundCornerPagerTitleView(activity).apply {
				text = titles[index]
				textSize = 13f
				normalColor = Color.parseColor("#555555")
				selectedColor = Color.WHITE

				// 点击切换到对应页面
				setOnClickListener { v ->
					viewBinding.pager.currentItem = index
				}
			}
		}
	}

	// 协程版本的 requestCoroutine（挂起函数）
	private suspend fun requestCoroutine(
		configure: (RequestCallbacks<ApiResponse<DataList<CodeBS>>>) -> Unit,
		request: BaseApiRequest,
		api: ApiService,
		vararg os: Any
	) {
		// Callbacks left unset stay null, and each one is invoked only through a null check below.
		val cb = RequestCallbacks<ApiResponse<DataList<CodeBS>>>().apply(configure)

		try {
			// Every callback runs on the main thread, while the network call stays on the caller's
			// IO dispatcher.
			cb.onStart?.let { onStartCallback ->
				withContext(Dispatchers.Main) { onStartCallback() }
			}

			// Any request type or method not matched here throws ParamLengthException, which the
			// catch block turns into an onError call.
			val response: Response<String> = when (request) {
				is ApiRequest -> {
					request.setValue(*os)
					when (request.getRequestMethod()) {
						RequestMethod.GET -> {
							api.getByQuery(request.function, request.parameters)
						}
						RequestMethod.POST -> {
							// With assembly enabled, the body comes from build(); otherwise the
							// raw parameters are sent as is.
							val data = if (request.isAssemblyParameters) {
								request.build<Any>()
							} else {
								request.parameters
							}

							api.postJson(
								request.function,
								// 传入构建好的请求体
								data
							)
						}

						RequestMethod.PUT -> {
							val data = if (request.isAssemblyParameters) {
								request.build<Any>()
							} else {
								request.parameters
							}
							api.uploadMultipart(request.function, data, request.buildFile())
						}
						else -> throw ParamLengthException("Unknown Request Method...")
					}
				}

				is ApiRequestForOutdated -> {
					// The legacy request is always posted as a form, whatever method it declares.
					val params = request.setValue(*os).build() as Map<String, Any>
					ApiServices.getApiService().postFormStreaming(request.function, params)
				}

				else -> throw ParamLengthException("Unknown Request Body...")
			}

			val code = response.code()
			if (response.isSuccessful) {
				val responseBody = response.body()
				if (responseBody != null) {
					val jsonObject = JSONObject(responseBody)
					// The status is read as a string and converted: {"code":"0"} gives 0, and a
					// body with only "type" is used as a fallback. A non-numeric value throws
					// NumberFormatException, which is handled by the catch below.
					var responseCode = -1
					if (jsonObject.has("code")) {
						responseCode = jsonObject.optString("code").toInt()
					} else if (jsonObject.has("type")) {
						responseCode = jsonObject.optString("type").toInt()
					} else throw ApiException2(message = "数据异常")

					withContext(Dispatchers.Main) {
						when (responseCode) {
							// 成功，解析数据
							0 -> {
								cb.onParams?.let { onParamsCallback ->
									val type: Type = object : TypeToken<ApiResponse<DataList<CodeBS>>>() {}.type
									// Gson parses the whole body again with the full generic type;
									// a null result throws inside the main-thread block, and the
									// catch below reports it.
									val data = ApiServices.getGson().fromJson<ApiResponse<DataList<CodeBS>>>(responseBody, type)
										?: throw ApiException2(-1, "解析数据异常")

									onParamsCallback(data)
								}
							}

							// 返回提示消息
							1 -> {
								cb.onSuccess?.invoke(
									jsonObject.optString("message")?:"数据异常",
									responseBody
								)
							}

							// 退出登录
							12 -> {
                                // Status 12 logs the user out, and no other callback is called.
                                AppHelper.logout(true)
							}

							else -> {
								cb.onError?.invoke(
									responseCode,
									jsonObject.optString("message")?:"数据异常"
								)
							}
						}
					}
				} else {
					throw ApiException2(message = "数据异常")
				}
			} else {
				// An HTTP failure always reports -1 as the code. For example, 503 gives the
				// server-error text, while a 404 with a body passes that body's text through.
				cb.onError?.let { onErrorCallback ->
					withContext(Dispatchers.Main) {
						val errorBody = response.errorBody()
						val fallbackMessage = when {
							code in 500..599 -> "服务器异常: $code"
							errorBody != null -> errorBody.string()
							else -> "网络异常：${response.code()}"
						}
						onErrorCallback(-1, fallbackMessage)
					}
				}
			}
		} catch (e: Throwable) {
			// Any failure is logged and reported as -1, with the exception message or a fixed
			// fallback text.
			AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
			cb.onError?.let { onErrorCallback ->
				withContext(Dispatchers.Main) {
					onErrorCallback(-1, e.message ?: "未知错误")
				}
			}

			// When the exception is rethrown, the exception leaves the coroutine and onFinally
			// below is not reached.
			if (cb.isSilent) {
				throw e
			}
		}

		// Runs after success, HTTP failure or a handled exception, so the loading view is hidden
		// in each of those cases.
		cb.onFinally?.let { onFinallyCallback ->
			withContext(Dispatchers.Main) { onFinallyCallback() }
		}
	}
}
