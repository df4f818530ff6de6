/*
 * Loads the OA request types with one data-model request and shows each type as a page in a pager
 * with a tab indicator above it. initData registers handlers on a RequestCallbacks block, runs the
 * HTTP call on the IO dispatcher, reads a numeric result code from the JSON body and then calls
 * the matching handler on the main thread. The success handler fills requestTypes and titles,
 * builds one fragment per type and only then attaches the lazily built navigator, whose adapter
 * reads titles. The right title button lists the loaded types for creating a new request, and a
 * matching activity result refreshes the current page.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.IndicatorPagerBinding3
import com.google.gson.reflect.TypeToken
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.OaRequestType
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.adapter.FragmentPagerAdapter2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.app.ui.fragment.OaRequestListFragment
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import kotlin.reflect.KClass

/**
 * oa申请
 */
class OaRequestActivity : BaseBindActivity<IndicatorPagerBinding3>() {

    /**
     * Stays null until the first successful load; showAddPopup and startAdd read it, so before
     * that the popup lists nothing and startAdd shows an error toast.
     */
    private var requestTypes: List<OaRequestType>? = null
    /**
     * Tab labels in the same order as the pager's fragments; the navigator adapter reads its size
     * and entries whenever it builds its views.
     */
    private val titles = mutableListOf<String>()

    /**
     * Built on first access in onParams, after titles has been filled; getCount reads titles live,
     * so nothing is copied here.
     */
    private val navigator by lazy {
        CommonNavigator(this).apply {
            setScrollPivotX(0.35f)
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    // The white fill is drawn behind the selected title, so the clip colour below
                    // shows the selected text in the theme colour on white.
                    val indicator = WrapPagerIndicator(context)
                    indicator.setFillColor(Color.WHITE)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // Unselected text is white; the part covered by the indicator is drawn in the
                    // theme primary colour.
                    val view = ClipPagerTitleView(context)
                    view.setText(titles[index])
                    view.setTextColor(Color.WHITE)
                    view.setClipColor(ContextCompat.getColor(context, R.color.theme_primary))
                    // Converts 13 dp to pixels for the text size, e.g. 26 px on a screen with
                    // density 2.0.
                    view.setTextSize(UIUtil.dip2px(context, 13.0).toFloat())
                    // Tapping a tab moves the pager to that tab's page.
                    view.setOnClickListener { binding.pager.currentItem = index }
                    return view
                }
            })
        }
    }

    override fun createBinding(): IndicatorPagerBinding3 {
        return IndicatorPagerBinding3.inflate(layoutInflater)
    }

    override fun initData() {
        val request: BaseApiRequest = DataApi.getDataModelLegacyRequest()
        // Passed in this order to setValue on the request before its parameters are read.
        val values = arrayOf(userInfo.relKey, function.moduleKey, "SQLX")
        // Receiver lambda that is applied to a fresh RequestCallbacks inside the coroutine to
        // register the start, data, business-failure and error handlers.
        val block: RequestCallbacks<ApiResponse<DataList<OaRequestType>>>.() -> Unit = {
            onStart { showLoading() }
            onParams { response ->
                val viewPager = binding.pager
                // An empty list gives zero pages and zero titles.
                val list = response.data.list
                requestTypes = list
                // Titles and fragments are appended in the same pass, so index i of each refers to
                // the same request type.
                val fragments = list.map { type ->
                    titles.add(type.text)
                    OaRequestListFragment.newInstance(type)
                }.toMutableList()
                viewPager.adapter = FragmentPagerAdapter2(this@OaRequestActivity, fragments)
                // Assigned only after titles is filled, because the adapter's count and labels
                // come from titles.
                binding.indicator.navigator = navigator
                ViewPagerHelper.bind(binding.indicator, binding.pager)
                // Asks the pager to keep as many offscreen pages as there are tabs, so loaded
                // pages are not rebuilt when switching tabs.
                binding.pager.offscreenPageLimit = titles.size
                // The right title text is set only after the types have loaded, so the add entry
                // appears once there is something to choose.
                titleBar?.setRightTitle("\u65b0\u589e")
                hideStateViews()
            }
            onSuccess { message, _ ->
                showInfoToast(message)
                // Result code 1 shows the server message and leaves the screen in its empty state.
                showEmptyView()
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                // Retrying calls initData again; titles is not cleared first, so a later success
                // appends to any titles already present.
                showErrorView { initData() }
            }
        }
        val service = ApiServices.restfulService
        // Runs in lifecycleScope, so the request is cancelled with the activity; every handler
        // below is switched back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<ApiResponse<DataList<OaRequestType>>>()
            callbacks.block()
            try {
                // onStart runs on the main thread before any network work, so the loading view
                // appears first.
                callbacks.onStart?.let { start ->
                    withContext(Dispatchers.Main) { start() }
                }
                // The request's class chooses the endpoint; any other class throws, which the
                // catch below reports through onError with code -1.
                val response: Response<*> = when (request) {
                    is ApiRequest -> {
                        // Values must be set before parameters, build or buildFile are read.
                        request.setValue(*values)
                        when (request.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> service.post(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )
                            RequestMethod.PUT -> service.put(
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
                val code = response.code()
                if (response.isSuccessful) {
                    // A missing body throws ApiException2, which lands in the catch below.
                    val body = response.body() as String?
                        ?: throw ApiException2(message = "\u6570\u636e\u5f02\u5e38")
                    // A body that is not a JSON object throws here and is reported as error -1.
                    val json = JSONObject(body)
                    // The result state is read from "code", or from "type" for older responses
                    val type = if (json.has("code")) {
                        // A non-numeric value such as "ok" makes toInt throw, which also ends in
                        // onError with -1.
                        json.optString("code").toInt()
                    } else {
                        if (!json.has("type")) {
                            throw ApiException2(message = "\u6570\u636e\u5f02\u5e38")
                        }
                        json.optString("type").toInt()
                    }
                    withContext(Dispatchers.Main) {
                        // Result codes: 0 delivers parsed data, 1 is a business failure passed to
                        // onSuccess with the raw body, 12 ends the session, and any other value
                        // goes to onError with that code.
                        when (type) {
                            0 -> callbacks.onParams?.let { success ->
                                val typeClass: KClass<*> = ApiResponse::class
                                val data: ApiResponse<DataList<OaRequestType>> = when (typeClass) {
                                    String::class -> body as ApiResponse<DataList<OaRequestType>>
                                    JsonResponse::class -> {
                                        val jsonResponse: BaseResponse =
                                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                        jsonResponse.type = type
                                        jsonResponse.code = type
                                        jsonResponse.message = json.optString("message")
                                        jsonResponse as ApiResponse<DataList<OaRequestType>>
                                    }
                                    JSONObject::class -> json as ApiResponse<DataList<OaRequestType>>
                                    else -> ApiServices.gson.fromJson(
                                        body,
                                        object : TypeToken<ApiResponse<DataList<OaRequestType>>>() {}.type
                                    ) ?: throw ApiException2(-1, "\u89e3\u6790\u6570\u636e\u5f02\u5e38")
                                }
                                success(data)
                            }
                            // Business failure: the message and the raw body go to onSuccess,
                            // which shows the toast and the empty view.
                            1 -> callbacks.onSuccess?.invoke(
                                json.optString("message") ?: "\u6570\u636e\u5f02\u5e38",
                                body
                            )
                            // Code 12 logs the user out and calls no handler.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(
                                type,
                                json.optString("message") ?: "\u6570\u636e\u5f02\u5e38"
                            )
                        }
                    }
                } else {
                    // A non-2xx status is always reported with code -1; 500 to 599, e.g. 503, gets
                    // a fixed message that includes the status, and any other status uses the
                    // error body text or a fallback that includes the status, e.g. 404.
                    callbacks.onError?.let { error ->
                        withContext(Dispatchers.Main) {
                            error(
                                -1,
                                if (code in 500..599) {
                                    "\u670d\u52a1\u5668\u5f02\u5e38: $code"
                                } else {
                                    response.errorBody()?.string()
                                        ?: "\u7f51\u7edc\u5f02\u5e38\uff1a${response.code()}"
                                }
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every throwable from the block above, including parsing errors thrown inside the
                // main-thread dispatch, ends up here.
                AppLog.e("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)
                callbacks.onError?.let { error ->
                    withContext(Dispatchers.Main) {
                        error(-1, e.message ?: "\u672a\u77e5\u9519\u8bef")
                    }
                }
                // When isSilent is set, the exception is rethrown after onError, so onFinally
                // below is not reached.
                if (callbacks.isSilent) {
                    throw e
                }
            }
            // Runs after a normal result or a handled failure, on the main thread.
            callbacks.onFinally?.let { complete ->
                withContext(Dispatchers.Main) { complete() }
            }
        }
    }

    override fun initView() {
        setTitle(function.moduleTitle)
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        // The title bar callback opens the chooser of request types loaded by initData.
        showAddPopup()
    }

    private fun showAddPopup() {
        val popup = OptionListPopup(this).setTitleText("\u65b0\u589e\u7533\u8bf7")
        // Before the types have loaded the popup shows no options.
        val list = requestTypes?.map { type -> type.text } ?: emptyList()
        // Options are mapped from requestTypes in order, so the tapped index is the index of that
        // type.
        popup.setItems(list).setOnOptionClickListener { index, _ -> startAdd(index) }.showPopupWindow()
    }

    private fun startAdd(index: Int) {
        val types = requestTypes
        if (types != null) {
            // The index comes from the popup built from this same list, so it matches a loaded
            // type.
            OaRequestAddActivity.start(this, types[index])
            return
        }
        toastError("\u6570\u636e\u5f02\u5e38")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code refreshes the visible
        // list; other results go to the base class.
        if (requestCode == 1535 && resultCode == RESULT_OK) {
            // Only the primary (currently shown) fragment is refreshed; other pages keep their
            // data.
            val adapter = binding.pager.adapter
            if (adapter is FragmentPagerAdapter2) {
                (adapter.getPrimaryFragment() as OaRequestListFragment?)?.refresh()
            }
            // Returning here keeps the handled result from also reaching the base class.
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
