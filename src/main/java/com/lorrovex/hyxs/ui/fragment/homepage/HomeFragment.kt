/*
 * Builds the home screen for the currently selected student: a banner carousel, a five-column
 * function grid and a short news list. loadData first fills each section from JSON or function
 * lists kept in LocalKvStore, then fires three independent coroutine requests. Each request writes
 * its result back to the store before updating its adapter or banner. Pull-to-refresh repeats the
 * same three requests, and channel tags both trigger a function reload and announce a student
 * switch. Scrolling the outer view cross-fades two title views.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ArticleApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.UserApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.EnterInfoBean
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.AppSearchActivity
import com.lorrovex.hyxs.ui.activity.common.NewsActivity
import com.lorrovex.hyxs.ui.activity.common.OnlineServiceActivity
import com.lorrovex.hyxs.ui.adapter.NewsArticleAdapter
import com.lorrovex.hyxs.ui.adapter.FunctionGridAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.dialog.StudentDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.stx.xhb.androidx.transformers.Transformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.DetailScrollBinding

/**
 * 首页Fragment
 *
 */
class HomeFragment : BaseBindFragment<DetailScrollBinding>(), OnRefreshListener {

    /**
     * Attaches an empty Bundle so the fragment's arguments are never null.
     */
    companion object Factory {
        fun newInstance() : HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fed either from cached functions in restoreCache or from requestFunctions, which also
     * re-runs on lazy load and on the fee tag.
     */
    private var categoryAdapter = FunctionGridAdapter()

    internal var newsAdapter = NewsArticleAdapter()

    override fun getTitleBarId(): Int {
        return R.id.title_bar
    }

    override fun isLazyLoad(): Boolean = false

    //使用沉浸式
    override fun useImmersionBar(): Boolean {
        return true
    }

    //懒加载
    override fun onLazyLoad() {
        super.onLazyLoad()

        // Only the function grid is reloaded here; banner and news wait for loadData or a refresh.
        requestFunctions()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScrollBinding {
        return DetailScrollBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.xBanner.setPageTransformer(Transformer.Accordion)
        // Every banner model is cast to BannerBean, so data of any other type would throw
        // ClassCastException.
        binding.xBanner.loadImage { banner, model, view, position ->
            val bean = model as EnterInfoBean.BannerBean
            GlideHelper.loadImage(bean.url, view as ImageView, GlideHelper.TransformType.NORMAL, -1)
        }
        binding.rv.layoutManager= GridLayoutManager(context, 5)
        binding.rv.adapter= categoryAdapter

        binding.rv2.layoutManager= LinearLayoutManager(context)
        // With nested scrolling off, the list moves with the outer scroll view instead of
        // scrolling on its own.
        binding.rv2.isNestedScrollingEnabled= false
        binding.rv2.adapter= newsAdapter
        // Marks loading as ended up front, so the home list shows only what requestNews or the
        // cache puts in.
        newsAdapter.loadMoreModule.loadMoreEnd(false)

        // This footer reuses ll02's click handler, so tapping it opens NewsActivity just like the
        // header entry.
        var view = LayoutInflater.from(context).inflate(R.layout.section_list_layout, null)
        view.setOnClickListener {
            binding.ll02.callOnClick()
        }
        newsAdapter.addFooterView(view)

        view = LayoutInflater.from(context).inflate(R.layout.text_line_section_layout, null)
        newsAdapter.addFooterView(view)

        binding.bottomView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var alpha= (300F - scrollY) / 300
            if(alpha >= 1){
                alpha= 1F
            } else if(alpha <= 0){
                alpha = 0F
            }
            // Hysteresis: tv02 turns on at alpha 0.9 or more (scrollY 30 or less) and off at 0.5
            // or less (scrollY 150 or more). Between those values it keeps its last state.
            if(alpha >= 0.9F){
                binding.tv02.isEnabled= true
            }else if(alpha <= 0.5F){
                binding.tv02.isEnabled= false
            }
            // The two alphas always sum to 1, so one title fades in as the other fades out.
            binding.tv02.alpha= alpha
            binding.tv01.alpha= 1F - alpha
        })
        binding.tv02.setOnClickListener {
            startActivity(AppSearchActivity::class, {
                // ll01 and tv01 are paired with the transition names container and search_input;
                // the search screen's views must carry the same names to join the animation.
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(), //Activity
                    androidx.core.util.Pair.create(binding.ll01, "container"),
                    androidx.core.util.Pair.create(binding.tv01, "search_input")
                )
            })
        }
        binding.tv03.setOnClickListener {
            val studentDialog= StudentDialog(fragmentActivity)
            // A null selection is ignored. Otherwise the student is saved, then both tags are sent
            // so listeners elsewhere can reload for the new student.
            studentDialog.setStudents(LocalKvStore.students) { index, student ->
                if(student != null){
                    LocalKvStore.saveNowStudent(student as Student)

                    sendTag("et_switch_student")
                    sendTag("et_switch_main_fragment")

                    ToastHelper.showSuccess("切换学生成功")
                }
            }.showStudents()
        }
        binding.ll02.setOnClickListener {
            openActivity(NewsActivity::class.java)
        }
        binding.topScrollView.setOnRefreshListener(this)
        binding.ll03.setOnClickListener {
            openActivity(OnlineServiceActivity::class.java)
        }
        // Reloads only the function grid when this tag is received.
        receiveTag("try_to_pay_he_school_function_fees") {
            requestFunctions()
        }
    }


    override fun onViewReady() {
        // Clears the cached functions, news and banner and loads afresh only when isDataPending
        // returns false.
        if(isDataPending() == false){
            //清空功能项与首页缓存
            LocalKvStore.setFunctions(null)
            LocalKvStore.setValue("home_news", null)
            LocalKvStore.setValue("banner", null)

            loadData()
        }
    }

    override fun loadData() {
        binding.tv03.text = student.teaName

        // A blank enterprise name leaves tv01 with its layout text.
        if (student.enterpriseName.isBlank().not()) {
            binding.tv01.text = student.enterpriseName
        }

        //缓存数据
        restoreCache()

        //获取数据
        requestBanner()
        // The three requests run concurrently with no ordering; each one updates only its own
        // section.
        requestFunctions()
        requestNews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only requestFunctions ends the refresh animation, so the spinner stops 200 ms after that
        // call finishes, whatever the banner and news calls are doing.
        requestBanner()
        requestFunctions()
        requestNews()
    }


    /**
     * Autoplay starts on each resume and stops in onStop, so the carousel only runs while the
     * screen is visible.
     */
    override fun onResume() {
        super.onResume()
        //开始轮播
        binding.xBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        //结束轮播
        binding.xBanner.stopAutoPlay()
    }


    //读取本地缓存的首页数据
    private fun restoreCache(){
        // Each section is restored only if its stored value is non-blank; an empty key leaves that
        // section as it is.
        if(LocalKvStore.getValue("banner").isBlank().not()) {
            // A TypeToken is needed because a plain List class would lose its BannerBean element
            // type to erasure.
            val bannerList = Gson().fromJson<List<EnterInfoBean.BannerBean>>(
                LocalKvStore.getValue("banner"),
                object: TypeToken<List<EnterInfoBean.BannerBean>>() {}.type
            )
            binding.xBanner.setBannerData(bannerList)
        }

        if (LocalKvStore.functions.isEmpty().not()) {
            categoryAdapter.setFunctions(true, LocalKvStore.functions)
        }

        if(LocalKvStore.getValue("home_news").isBlank().not()) {
            val newsList = Gson().fromJson<List<NewsData.ArticlesBean>>(
                LocalKvStore.getValue("home_news"),
                object: TypeToken<List<NewsData.ArticlesBean>>() {}.type
            )
            newsAdapter.setNewInstance(newsList.toMutableList())
        }
    }


    //获取首页banner数据
    private fun requestBanner() {
        // Launched in lifecycleScope, so the request is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            apiRequest<EnterInfoBean>(ApiRequestCatalog.getEnterpriseInfoRequest(), student.relKey, service = ApiServices.restfulService) {
                onParams {
                    // The list is stored as JSON under the same key that restoreCache reads.
                    LocalKvStore.setValue("banner", Gson().toJson(it.banner))
                    binding.xBanner.setBannerData(it.banner)
                }
                onError { code, error ->
                    showErrorWithCode(code, error)
                }
            }
        }
    }


    //获取功能项目
    private fun requestFunctions() {
        lifecycleScope.launch(Dispatchers.IO) {
            apiRequest<ApiResponse<DataList<Function>>>(UserApi.getUserRelKey(), student.relKey, service = ApiServices.restfulService) {
                onParams {
                    // Stored and shown in the order FunctionHelper.sortPinnedFirst returns, so the
                    // cache and the grid match.
                    val functions = FunctionHelper.sortPinnedFirst(it.data.list)
                    LocalKvStore.setFunctions(functions)
                    categoryAdapter.setFunctions(true, functions)
                }
                // The server message is shown as a warning toast.
                onSuccess { message, _ ->
                    showWarningToast(message)
                }
                onError { code, error ->
                    showErrorWithCode(code, error)
                }
                onFinally {
                    // Runs after success or error alike, so the pull-to-refresh always closes.
                    binding.topScrollView.finishRefresh(200)
                }
            }
        }
    }


    //获取首页新闻
    private fun requestNews() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Passes relKey, an empty string, 0 and 6 to the article list request.
            apiRequest<ApiResponse<NewsData>>(ArticleApi.getArticleListRequest(),
                student.relKey, "", 0, 6, service = ApiServices.restfulService) {
                onParams {
                    LocalKvStore.setValue("home_news", Gson().toJson(it.data.articles))
                    // setNewInstance replaces the list rather than appending, so cached items are
                    // discarded once fresh data arrives.
                    newsAdapter.setNewInstance(it.data.articles)
                }
            }
        }
    }


}
