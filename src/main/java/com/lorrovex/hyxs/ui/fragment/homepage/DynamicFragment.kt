/*
 * Shows a paged feed of posts for either the signed-in user or another user whose key and name
 * arrive as fragment arguments. loadData builds the list header with the cover image, name, avatar
 * and add button, then loads the cover image and the first page. loadDynamic fetches the page held
 * in index: onRefresh, onViewReady and a successful return from the add screen reset index to 0,
 * while onLoadMore advances it. On the user's own feed, the first page is cached as JSON and shown
 * before the request returns. Adapter callbacks send comment and delete actions back to the
 * request methods here.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.adapter.DynamicAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.dialog.SheetBottomDialog
import com.lorrovex.hyxs.ui.dynamic.AddDynamicActivity
import com.lorrovex.hyxs.ui.dynamic.DynamicActivity
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor defaults supply the layout, title bar and lazy-load settings that the base class
 * reads through the overrides below.
 */
class DynamicFragment(
    private val regEventBus: Boolean = true,
    override val layoutId: Int = R.layout.fragment_dynamic,
    private val titleBarId: Int = R.id.ic_fragment_focus_title_bar,
    private val lazyLoad: Boolean = true
) : BaseFragment(), OnLoadMoreListener {
    /**
     * These getters call requireView on every access, so they can only be used while the
     * fragment's view exists.
     */
    private val ivAddDynamic get() = requireView().findViewById<ImageView>(R.id.ivAddDynamic)
    private val ivBack get() = requireView().findViewById<ImageView>(R.id.ivBack)
    private val rvDynamic get() = requireView().findViewById<RecyclerView>(R.id.rvDynamic)
    private val tvDynamicTitle get() = requireView().findViewById<TextView>(R.id.tvDynamicTitle)
    private val vDynamicTitle get() = requireView().findViewById<LinearLayout>(R.id.vDynamicTitle)

    fun isRegEventBus(): Boolean = regEventBus

    override fun getTitleBarId(): Int = titleBarId

    override fun isLazyLoad(): Boolean = lazyLoad

    companion object {
        const val ALONE_USER_TEA_KEY = "alone_user_tea_key"

        const val ALONE_USER_TEA_NAME = "alone_user_tea_name"

        const val IS_ALLOW_SHOW_TITLE = "is_allow_show_title"

        private const val DYNAMIC_BAR_THRESHOLD: Float = 600f

        private const val REQ_TO_ADD_ACTIVITY = 1044

        /**
         * An empty userTeaKey makes isAloneMe true, so the fragment shows the signed-in user's own
         * feed.
         */
        fun newInstance(
            userTeaKey: String = "",
            userTeaName: String = "",
            isAllowShowTitle: Boolean = false
        ): DynamicFragment =
            DynamicFragment().apply {
                arguments = Bundle().also { args ->
                    args.putString(ALONE_USER_TEA_KEY, userTeaKey)
                    args.putString(ALONE_USER_TEA_NAME, userTeaName)
                    args.putBoolean(IS_ALLOW_SHOW_TITLE, isAllowShowTitle)
                }
            }
    }

    /**
     * Publishing a post reloads the feed from the first page, so the new post appears at the top.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_TO_ADD_ACTIVITY && resultCode == Activity.RESULT_OK) {
            index = 0
            loadDynamic()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This is the page number for the next request; loadDynamic copies it so that late responses
     * can be detected.
     */
    internal var index: Int = 0

    override fun initViews() {
        //设置默认背景色
        rvDynamic.setBackgroundColor(ContextCompat.getColor(fragmentActivity, R.color.white))

        rvDynamic.layoutManager = LinearLayoutManager(fragmentActivity)
        // headerCount(1) leaves the cover header out of the divider drawing.
        rvDynamic.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(Color.parseColor("#E6E6E6"))
                .height(1)
                .headerCount(1)
                .build()
        )
        rvDynamic.adapter = adapter
        ivAddDynamic.setOnClickListener(::toAddDynamic)

        if (!aloneUserTeaName.isNullOrBlank()) {
            tvDynamicTitle.text = "${aloneUserTeaName}的动态"
        }

        // The add button is shown only on the user's own feed.
        if (!isAloneMe()) {
            ivAddDynamic.visibility = View.GONE
        }

        showHideTitle()

        enableSmartRefreshLayout()
    }

    /**
     * Arguments are read once, on first use, and missing values become empty or false.
     */
    internal val aloneUserTeaKey: String by lazy { arguments?.getString(ALONE_USER_TEA_KEY) ?: "" }

    private val aloneUserTeaName: String by lazy { arguments?.getString(ALONE_USER_TEA_NAME) ?: "" }

    private val isAllowShowTitle: Boolean by lazy { arguments?.getBoolean(IS_ALLOW_SHOW_TITLE) ?: false }

    /**
     * The feed counts as the user's own when no key was passed or the key equals the signed-in
     * student's teaKey.
     */
    internal fun isAloneMe(): Boolean = aloneUserTeaKey.isBlank() || aloneUserTeaKey == student.teaKey

    //显示与隐藏标题栏
    private fun showHideTitle() {
        if (isAllowShowTitle) {
            vDynamicTitle.alpha = 1f
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener { fragmentActivity.finish() }
        } else {
            rvDynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The title fades in over the first 600 pixels of scrolling: an offset of 300
                    // gives (600-300)/600 = 0.5, then 1 - 0.5 = 0.5 alpha; an offset of 900 gives
                    // 1.5, which is clamped to 1.
                    var fraction = (DYNAMIC_BAR_THRESHOLD - recyclerView.computeVerticalScrollOffset()) / DYNAMIC_BAR_THRESHOLD
                    fraction = 1 - fraction
                    if (fraction >= 1) fraction = 1f
                    if (fraction <= 0) fraction = 0f
                    vDynamicTitle.alpha = fraction
                }
            })
        }
    }

    /**
     * headerWithEmptyEnable keeps the cover header visible while the list is empty, and the
     * listeners route load-more, comment and delete events back to this fragment.
     */
    internal val adapter by lazy {
        DynamicAdapter(fragmentActivity, true).apply {
            headerWithEmptyEnable = true
            loadMoreModule.setOnLoadMoreListener(this@DynamicFragment)
            setOnCommentSubmitListener(this@DynamicFragment::callGoodComment)
            setOnDeleteDynamicListener(this@DynamicFragment::callDeleteDynamic)
        }
    }

    /**
     * initHeaderView must run before loadCoverImage, because it assigns the lateinit coverImage.
     */
    override fun loadData() {
        initHeaderView()
        loadCoverImage()
        loadDynamic()
    }

    internal lateinit var coverImage: ImageView

    internal lateinit var notCoverImageInfo: TextView

    /**
     * The cover is sized to 1/2.5 of the app screen height, so a 2000 px screen gives 800; if that
     * value is 0 or less, 240 is used. The click handler for changing the cover is set only on the
     * user's own feed.
     */
    private fun <T : View> dynamicCalculationCoverHeight(shapedImageView: T) {
        val params = shapedImageView.layoutParams as RelativeLayout.LayoutParams
        val tempHeight = (ScreenUtils.getAppScreenHeight() / 2.5f).toInt()
        params.height = if (tempHeight <= 0) 240 else tempHeight
        shapedImageView.layoutParams = params
        if (isAloneMe()) {
            shapedImageView.setOnClickListener(::updateMeCoverImage)
        }
    }

    private fun initHeaderView() {
        val mTopView = LayoutInflater.from(fragmentActivity).inflate(R.layout.header_dynamic_cover_image, rvDynamic, false)

        coverImage = mTopView.findViewById(R.id.ivDynamicCoverImage)
        dynamicCalculationCoverHeight(coverImage)
        notCoverImageInfo = mTopView.findViewById(R.id.tvNotCoverInfo)

        val headerIvAddDynamic: ImageView = mTopView.findViewById(R.id.header_ivAddDynamic)
        if (!isAloneMe()) {
            headerIvAddDynamic.visibility = View.GONE
            headerIvAddDynamic.setOnClickListener(null)
        } else {
            // The status bar height is added to the existing top margin so the header button sits
            // below the status bar.
            headerIvAddDynamic.visibility = View.VISIBLE
            (headerIvAddDynamic.layoutParams as RelativeLayout.LayoutParams).also { lp ->
                lp.topMargin = ((headerIvAddDynamic.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    BarUtils.getStatusBarHeight()
                headerIvAddDynamic.layoutParams = lp
            }
            headerIvAddDynamic.setOnClickListener(::toAddDynamic)
        }


        mTopView.findViewById<TextView>(R.id.headerTvUserName).apply {
            // A blank passed name falls back to the signed-in student's name, and the avatar below
            // falls back to the student's key in the same way.
            text = if (aloneUserTeaName.isBlank()) student.teaName else aloneUserTeaName
            setOnClickListener { startMeDynamic(this) }
        }
        val headerIvUserAvatar = mTopView.findViewById<ImageView>(R.id.headerIvUserAvatar)
        GlideHelper.loadUser(
            if (aloneUserTeaKey.isBlank()) student.teaKey else aloneUserTeaKey,
            headerIvUserAvatar,
            true,
            GlideHelper.LoadType.ROUNDED
        )
        headerIvUserAvatar.setOnClickListener { startMeDynamic(it) }

        adapter.setHeaderView(mTopView)
    }

    private fun loadCoverImage() {
        // The cover URL is built from the feed owner's key: the student's own key when isAloneMe
        // is true, otherwise the passed key.
        val dynamicFMUrl =
            "http://image.school.example/DynamicFMFiles/${if (isAloneMe()) student.teaKey else aloneUserTeaKey}FM.jpg"

        lifecycleScope.launch(Dispatchers.Main) {
            Glide.with(coverImage).load(dynamicFMUrl).into(coverImage)
        }
    }

    /**
     * Always opens the signed-in student's feed, whatever the clicked view is.
     */
    private fun startMeDynamic(v: View) {
        DynamicActivity.start(fragmentActivity, student.teaKey, student.teaName, true)
    }

    internal fun loadDynamic(): Job {
        // The page is captured before launching, so onSuccess can compare it with index and ignore
        // responses that arrive after a refresh or a later load-more.
        val page = index
        return lifecycleScope.launch {
            // The cached first page is shown immediately only for page 0 of the user's own feed,
            // before the network result replaces it.
            if (index == 0 && aloneUserTeaKey?.isBlank() == true) {
                KvHelper.getString("dynamic_cache")?.takeIf { it.isNotBlank() }?.let {
                    try {
                        adapter.setNewInstance(Gson().fromJson(it, object : TypeToken<MutableList<DynamicData>>() {}.type))
                    } catch (e: Exception) {
                        // an unreadable cache is skipped, the request below reloads the list
                    }
                }
            }


            // The request values are the student's relKey, the feed owner's key (blank for the
            // user's own feed), the page and a page size of 10.
            apiRequest<MutableList<DynamicData>>(
                ApiServiceAddress.Dynamic.GET_DYNAMIC,
                value = arrayOf(student.relKey, aloneUserTeaKey, page, 10)
            ) { onSuccess { list ->
                // a response for a page that is no longer the current one is dropped
                if (page != index) return@onSuccess
                // the first page replaces the list and the cache, later pages are appended
                if (page == 0) {
                    adapter.setNewInstance(list)
                    if (aloneUserTeaKey.isBlank() && list != null) {
                        KvHelper.setString("dynamic_cache", Gson().toJson(list))
                    }
                } else if (!list.isNullOrEmpty()) {
                    adapter.addData(list)
                }
                // An empty or null page ends load-more for good; any other page re-arms it for the
                // next scroll.
                if (list.isNullOrEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            } }
        }
    }

    private fun toAddDynamic(v: View) {
        startActivityForResult(
            Intent(fragmentActivity, AddDynamicActivity::class.java),
            REQ_TO_ADD_ACTIVITY
        )
    }

    //修改封面图片
    private fun updateMeCoverImage(v: View) {
        // The sheet offers a single choice, which opens the image picker; the first picked image
        // is then shown in the cover view.
        SheetBottomDialog(fragmentActivity).set("", mutableListOf("修改封面")) { position, item ->
            ImageCameraHelper.openSelectImage(fragmentActivity) { paths: List<LocalMedia> ->
                paths.firstOrNull()?.let { Glide.with(coverImage).load(it.path).into(coverImage) }
            }
        }.show()
    }

    internal fun callGoodComment(
        dynamicKey: String,
        isGood: Boolean,
        comment: String,
        bindPosition: Int,
        dataPosition: Int,
        call: (flag: Boolean) -> Unit
    ) {
        // isGood picks one of two type codes for the request; a non-null result refreshes the row
        // at bindPosition and reports true to the caller, otherwise false.
        lifecycleScope.apiRequest<Any>(
            ApiServiceAddress.Dynamic.PUT_COMMENT,
            value = arrayOf(student.relKey, dynamicKey, if (isGood) "01" else "02", comment)
        ) { onSuccess { result ->
            val success = result != null
            if (success) adapter.notifyItemChanged(bindPosition)
            call(success)
        } }
    }

    internal fun callDeleteDynamic(dynamicKey: String, call: (Boolean) -> Unit) {
        // Deletion runs only after the user confirms; the callback receives whether the server
        // returned a result.
        ShowAlertPopup(fragmentActivity)
            .setTitle("确定删除这条动态？")
            .setConfirmText("确定")
            .setCancelText("取消")
            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onConfirm() {
                    lifecycleScope.apiRequest<Any>(
                        ApiServiceAddress.Dynamic.DELETE_DYNAMIC,
                        value = arrayOf(student.relKey, dynamicKey)
                    ) { onSuccess { result -> call(result != null) } }
                }

                override fun onCancel() = Unit
            })
            .show()
    }

    /**
     * Advancing index before loading moves the request to the next page.
     */
    override fun onLoadMore() {
        index += 1
        Log.d("xxx", "[FIX_] onLoadMore > ${index}")
        loadDynamic()
    }

    /**
     * Unless the base class reports data pending, this clears the cache and the list and rebuilds
     * the header and first page from scratch.
     */
    override fun onViewReady() {
        if (isDataPending()) return
        index = 0
        KvHelper.setString("dynamic_cache", "")
        adapter.setNewInstance(null)
        loadData()
    }

    /**
     * Pull-to-refresh reloads only the posts from page 0; the header and the cover are left as
     * they are.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 0
        Log.d("xxx", "[FIX_] onRefresh > ${index}")
        loadDynamic()
    }

}
