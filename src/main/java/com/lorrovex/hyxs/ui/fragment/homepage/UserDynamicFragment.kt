/*
 * Shows a paged list of one user's posts in a RecyclerView, topped by a header with a cover
 * picture, the user's name and avatar, and an add button. newInstance stores a user key, a name
 * and a title flag as arguments; a blank key means the signed-in student's own page. onViewReady
 * clears the cache and calls loadData, which builds the header, loads the cover and requests page
 * 0. Pull-to-refresh, load-more, a successful add and a delete all set the shared pageIndex and
 * call loadDynamicList, whose callbacks drop responses for a page that is no longer current. The
 * adapter sends comment, like and delete actions back to submitComment and deleteDynamic.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import app.binding.RefreshListBinding2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DynamicApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.DynamicComment
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.DynamicAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.dynamic.AddDynamicActivity
import com.lorrovex.hyxs.ui.dynamic.DynamicActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.lorrovex.hyxs.helper.loadImageOSSStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 动态页面.
 */
class UserDynamicFragment : BaseBindFragment<RefreshListBinding2>(), OnLoadMoreListener {

    companion object {
        /**
         * Packs the three values into the argument bundle under the keys the lazy properties below
         * read back. With the defaults, the fragment shows the signed-in student's own page
         * without a title bar.
         */
        fun newInstance(
            userTeaKey: String = "",
            userTeaName: String = "",
            isAllowShowTitle: Boolean = false
        ): UserDynamicFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_allow_show_title", isAllowShowTitle)
            bundle.putString("alone_user_tea_name", userTeaName)
            bundle.putString("alone_user_tea_key", userTeaKey)
            return UserDynamicFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The adapter is built on first use, in initViews or setupHeader. It registers this fragment
     * as its load-more listener and routes comment and delete actions to the methods at the end of
     * the class. headerWithEmptyEnable keeps the header visible while the list is empty.
     */
    private val adapter by lazy {
        DynamicAdapter(fragmentActivity, true).apply {
            headerWithEmptyEnable = true
            loadMoreModule.setOnLoadMoreListener(this@UserDynamicFragment)
            setOnCommentSubmitListener(this@UserDynamicFragment::submitComment)
            setOnDeleteDynamicListener(this@UserDynamicFragment::deleteDynamic)
        }
    }

    private val userTeaKey by lazy { arguments?.getString("alone_user_tea_key").orEmpty() }
    private val userTeaName by lazy { arguments?.getString("alone_user_tea_name").orEmpty() }
    private val isAllowShowTitle by lazy { arguments?.getBoolean("is_allow_show_title") ?: false }
    /**
     * Zero-based index of the newest requested page. onViewReady, onRefresh, onActivityResult and
     * a delete reset it to 0, and onLoadMore increments it. The request callbacks compare against
     * it, so changing it while a request is in flight makes that request's result be dropped.
     */
    private var pageIndex = 0

    /** 是自己的动态页面. */
    private val isSelfDynamic: Boolean
        get() = userTeaKey.isBlank() || userTeaKey == student.teaKey

    fun isSetCustomTitleBarEnable(): Boolean = true
    fun getCustomTitleBarID(): Int = R.id.item_custom_toolbar

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding2 {
        return RefreshListBinding2.inflate(inflater, container, false)
    }

    /**
     * Nothing is reset while isDataPending() returns true. Otherwise an empty string is stored as
     * the cache, so the isNotBlank check in loadDynamicList ignores it and the first page comes
     * from the network.
     */
    override fun onViewReady() {
        if (isDataPending()) {
            return
        }
        pageIndex = 0
        LocalKvStore.putValue("dynamic_cache", "")
        adapter.setNewInstance(null)
        loadData()
    }

    override fun initViews() {
        viewBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(fragmentActivity, R.color.md_grey_200))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(fragmentActivity)
        viewBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(Color.parseColor("#E6E6E6"))
                .size(1)
                .offset(1)
                .build()
        )
        viewBinding.recyclerView.adapter = adapter

        viewBinding.topImage.setOnClickListener {
            onAddDynamicClick(it)
        }
        if (userTeaName.isNotBlank()) {
            viewBinding.topTitle.text = "${userTeaName}的动态"
        }
        if (!isSelfDynamic) {
            // 查看别人的动态，则隐藏发布按钮
            viewBinding.topImage.visibility = View.GONE
        }
        setupToolbar()
        enableRefresh()
    }

    /**
     * setupHeader must run before loadCover, because it assigns coverImage. If the order were
     * swapped, the first call would see a null coverImage and load no cover.
     */
    override fun loadData() {
        setupHeader()
        loadCover()
        loadDynamicList()
    }

    /**
     * The header and cover stay as they are, and onFinally in loadDynamicList ends the refresh
     * animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 下拉刷新只刷新动态
        pageIndex = 0
        loadDynamicList()
    }

    override fun onLoadMore() {
        // pageIndex advances before the request and steps back when a page fails, so a retry
        // asks for the same index.
        pageIndex++
        loadDynamicList()
    }

    /**
     * 设置标题栏
     */
    private fun setupToolbar() {
        // 是否显示toolbarTitle
        if (isAllowShowTitle) {
            // With a title bar, the top layout is fully opaque and no scroll listener is added, so
            // its alpha never changes.
            viewBinding.topLayout.alpha = 1f
            viewBinding.topLeftIcon.visibility = View.VISIBLE
            viewBinding.topLeftIcon.setOnClickListener {
                onBackClick(it)
            }
        } else {
            viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 计算垂直滚动的偏移量
                    val verticalOffset: Int = recyclerView.computeVerticalScrollOffset()
                    val scrollY: Float = 600f
                    // 将滚动偏移量应用到 footerLayout 的 alpha 上，使其随着滚动变化而渐变
                    var alpha = 1.0f - (scrollY.minus(verticalOffset)) / scrollY
                    if (alpha >= 1f) {
                        alpha = 1f
                    }
                    if (alpha <= 0f) {
                        alpha = 0f
                    }
                    // 设置 footerLayout 的 alpha 值
                    viewBinding.topLayout.alpha = alpha
                }
            })
        }
    }

    /** header view设置. */
    private fun setupHeader() {
        // The header is inflated with the RecyclerView as parent only for layout params and is not
        // attached; adapter.setHeaderView attaches it. A new header is built on every loadData
        // call, and it reassigns coverImage and nameText.
        val header = LayoutInflater.from(fragmentActivity).inflate(R.layout.user_dynamic_header, viewBinding.recyclerView, false)

        val coverImage = header.findViewById<ImageView>(R.id.custom_cover_view)
        setupCoverView(coverImage)
        this.coverImage = coverImage

        nameText = header.findViewById(R.id.user_name_text)


        val addDynamicImage = header.findViewById<ImageView>(R.id.add_dynamic_image)
        if (!isSelfDynamic) {
            addDynamicImage.visibility = View.GONE
            addDynamicImage.setOnClickListener(null)
        } else {
            addDynamicImage.visibility = View.VISIBLE
            // This cast throws unless the button's parent gives it RelativeLayout params.
            val layoutParams = addDynamicImage.layoutParams as RelativeLayout.LayoutParams
            // The value BarUtils.getStatusBarHeight() is added on top of the margin that the layout already declares.
            layoutParams.topMargin = ((addDynamicImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + BarUtils.getStatusBarHeight()
            // Reassigning layoutParams applies the new margin. For example, a declared 16 px plus
            // a 72 px status bar gives 88 px.
            addDynamicImage.layoutParams = layoutParams
            addDynamicImage.setOnClickListener(this::onAddDynamicClick)
        }

        // The lambda parameter shadows the nameText field and refers to a different view,
        // name_text, not user_name_text.
        header.findViewById<TextView>(R.id.name_text).let { nameText ->
            nameText.text = userTeaName.takeIf { it.isNotBlank() } ?: student.teaName
            nameText.setOnClickListener {
                openDynamicPage(it)
            }
        }

        header.findViewById<ImageView>(R.id.avatar_image).let { avatarImage ->
            val userKey = userTeaKey.takeIf { it.isNotBlank() } ?: student.teaKey
            GlideHelper.loadUserAvatar(userKey, avatarImage, isCircle = true, GlideHelper.ImageShape.ROUNDED)
            avatarImage.setOnClickListener {
                openDynamicPage(it)
            }
        }

        adapter.setHeaderView(header)
    }

    /** 封面设置. */
    private fun setupCoverView(customCoverView: View) {
        val customCoverLayoutParams = customCoverView.layoutParams as RelativeLayout.LayoutParams
        // The cover is 1/2.5 of the value ScreenUtils.getScreenWidth() returns. If that value gives 0 or less, 240 is
        // used instead.
        val coverHeight = (ScreenUtils.getScreenWidth() / 2.5f).toInt()
        // For a screen width of 1080, the height is 432.
        customCoverLayoutParams.height = if (coverHeight <= 0) 240 else coverHeight
        customCoverView.layoutParams = customCoverLayoutParams

        // Only the owner's page makes the cover tappable to change it.
        if (isSelfDynamic) {
            customCoverView.setOnClickListener(this::onCoverClick)
        }
    }

    private fun openDynamicPage(view: View) {
        DynamicActivity.start(fragmentActivity, student.teaKey, student.teaName, true)
    }

    /**
     * Stays null until setupHeader runs, and loadCover's safe call does nothing while it is null.
     */
    private var coverImage: ImageView? = null

    private var nameText: TextView? = null

    private fun loadCover() {
        // On the owner's page userTeaKey may be blank, so the student's key is used. The address
        // ends with that key followed by FM.jpg.
        val coverUrl = "http://image.cdn.example/DynamicFMFiles/${(if (isSelfDynamic) student.teaKey else userTeaKey)}FM.jpg"
        // The launch is tied to lifecycleScope and is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            coverImage?.loadImageOSSStrategy(coverUrl)
        }
    }

    /** 加载动态列表. */
    private fun loadDynamicList() = lifecycleScope.launch {
        // The page number is captured when the call starts. For example, if a load-more sets
        // pageIndex to 2 and a refresh resets it to 0 before page 2 returns, the check in onParams
        // sees 2 != 0 and discards the old page.
        val page = pageIndex
        // 只有在第一次并且不是查别人的动态才缓存动态
        if (pageIndex == 0 && userTeaKey.isBlank()) {
            // The cached first page is shown at once, before the network reply, and only on the
            // owner's page. Broken JSON is ignored, and the list stays as it was.
            val dynamicCache = LocalKvStore.getValue("dynamic_cache")?.takeIf { it.isNotBlank() }
            if (dynamicCache != null) {
                try {
                    val data = Gson().fromJson<MutableList<DynamicData>>(dynamicCache, object : TypeToken<MutableList<DynamicData>>() {}.type)
                    adapter.setNewInstance(data)
                } catch (e: Exception) {
                }
            }
        }

        // The arguments are the student's relKey, the viewed user's key (blank for the owner), the
        // page index and a page size of 10.
        lifecycleScope.apiRequest<ApiResponse<DataList<DynamicData>>>(DynamicApi.getDynamicListRequest(), student.relKey, userTeaKey, page, 10, service = ApiServices.restfulService) {
            onParams = onParams@{
                // a response for a page that is no longer the current one is dropped
                if (page != pageIndex) return@onParams
                if (page == 0) {
                    // 只有在第一次并且不是查别人的动态才缓存动态
                    if (userTeaKey.isBlank()) {
                        // Only page 0 is cached, stored as the JSON of its list, which the next
                        // first load reads back.
                        LocalKvStore.putValue("dynamic_cache", Gson().toJson(it.data.list))
                    }
                    adapter.setNewInstance(it.data.list)
                } else {
                    adapter.addData(it.data.list)
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
            onSuccess = { _, _ ->
                if (page == pageIndex) adapter.loadMoreModule.loadMoreEnd()
            }
            // loadMoreFail lets the user retry. The index is stepped back only for the current
            // page and only above 0, so it never goes negative and a failed stale page cannot undo
            // a newer index. For example, a failed page 3 returns pageIndex to 2, and the next
            // load-more asks for 3 again.
            onError = { _, _ ->
                adapter.loadMoreModule.loadMoreFail()
                if (page == pageIndex && pageIndex > 0) pageIndex--
            }
            // Runs after success and after error alike, so the pull-to-refresh indicator always
            // stops.
            onFinally = {
                finishRefresh()
            }
        }
    }

    /**
     * 返回点击.
     */
    private fun onBackClick(view: View) {
        fragmentActivity.finish()
    }

    /**
     * 添加动态点击.
     */
    private fun onAddDynamicClick(view: View) {
        // The request code 1044 must match the check in onActivityResult.
        startActivityForResult(Intent(fragmentActivity, AddDynamicActivity::class.java), 1044)
    }

    private fun onCoverClick(view: View) {
        // The dialog offers a single option, so any selection opens the gallery.
        val items = listOf("修改封面")
        StringListDialog(fragmentActivity).configure("", items) { _, _ ->
            PictureSelectorHelper.openGallery2(fragmentActivity) { result ->
                ConfirmPopup(fragmentActivity)
                    .setTitleText("确定更换封面？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                        }
                    })
                    .showConfirm()
                PictureSelectorHelper.getMediaPath(result[0])
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the add screen reloads page 0. The header and cover are not
        // rebuilt.
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0
            loadDynamicList()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by the adapter. callbackAfterDelete receives true once the request returns data and
     * false on error. Cancelling the popup sends no request and does not call the callback.
     */
    internal fun deleteDynamic(dynamicKey: String, callbackAfterDelete: (isSuccess: Boolean) -> Unit) {
        ConfirmPopup(fragmentActivity)
            .setTitleText("确定删除这条动态？")
            .setConfirmText("确定")
            .setCancelText("取消")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    // The loading popup opens in onStart and closes in onFinally, whatever the
                    // outcome.
                    lifecycleScope.apiRequest<String>(DynamicApi.getDynamicKeyRequest(), student.relKey, dynamicKey, service = ApiServices.restfulService) {
                        onStart = {
                            showLoadingPopupWithMessage("删除动态中...")
                        }
                        // After a delete, the list is reloaded from page 0, so the page indices
                        // stay in line with the server.
                        onParams = {
                            callbackAfterDelete(true)
                            lifecycleScope.launch {
                                pageIndex = 0
                                loadDynamicList()
                            }
                        }
                        onSuccess = { message, _ ->
                            onError?.invoke(1, message)
                        }
                        onError = { code, msg ->
                            showErrorToast("$code , 删除动态失败 , ${msg}")
                            callbackAfterDelete(false)
                        }
                        onFinally = {
                            dismissLoadingPopup()
                        }
                    }
                }
            })
            .showConfirm()
    }

    /**
     * 提交评论或点赞.
     */
    internal fun submitComment(dynamicKey: String, isGood: Boolean, comment: String, bindPosition: Int, dataPosition: Int, call: (isSuccess: Boolean) -> Unit) {
        // Likes are sent as type "01" and comments as "02". The comment text is sent in both
        // cases.
        val types = if (isGood) "01" else "02"
        lifecycleScope.apiRequest<String>(DynamicApi.getDynamicContentRequest(), student.relKey, dynamicKey, types, comment, service = ApiServices.restfulService) {
            // Only comments show a loading popup; likes run without one.
            onStart = {
                if (!isGood) showLoadingPopupWithMessage("评论提交中...")
            }
            onParams = {
                if (!isGood) {
                    // getOrNull skips the local insert, without an exception, when dataPosition no
                    // longer indexes adapter.data. The new comment goes first, with the current
                    // time, a random UUID and the student as author. notifyItemChanged takes
                    // bindPosition because the header row shifts adapter positions relative to
                    // adapter.data.
                    adapter.data.getOrNull(dataPosition)?.let { data ->
                        data.commentList.add(0, DynamicComment(comment, student.teaName, TimeUtils.getNowString(), UUID.randomUUID().toString(), student.teaKey))
                        adapter.notifyItemChanged(bindPosition)
                    }
                }
                call(true)
            }
            onSuccess = { message, _ ->
                onError?.invoke(1, message)
            }
            // The toast names the failed action, like or comment, with the code and message, and
            // the caller is told false.
            onError = { code, msg ->
                showErrorToast("$code , ${if (isGood) "点赞" else "评论"}失败 , ${msg}")
                call(false)
            }
            onFinally = {
                dismissLoadingPopup()
            }
        }
    }
}
