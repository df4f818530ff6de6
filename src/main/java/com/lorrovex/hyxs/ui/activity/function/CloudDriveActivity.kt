/*
 * Hosts the cloud drive screen: a two-page ViewPager2 driven by a bottom tab bar, with header
 * icons that go back, open search or open download tasks. On start it loads the drive root,
 * retrying every second until a request succeeds, and keeps the first entry in cloudDrive. The
 * nested abstract adapter binds drive items to rows and fetches image previews on demand. It also
 * keeps a list of checked items in step with each item's itemCheck flag and forwards clicks and
 * selection changes to optional listeners. openPreview builds a preview address from a file title
 * and suffix and opens it in WebActivity.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeActivityBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.gyf.immersionbar.ImmersionBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.CloudDrive
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.app.ui.fragment.CloudDriveFragment
import com.lorrovex.app.ui.fragment.EmptyFragment
import kotlinx.coroutines.delay

/**
 * 云盘页。
 */
class CloudDriveActivity : BaseBindActivity<HomeActivityBinding>() {

    /**
     * Assigned in initView; onBackPressed reads it to work out the tag of the current page's
     * fragment.
     */
    private lateinit var pagerAdapter: CloudDrivePagerAdapter
    /**
     * Holds the first entry of the root list; stays null until a load succeeds, and also after a
     * success that returns an empty list.
     */
    var cloudDrive: CloudDrive? = null

    /**
     * 父类调用，初始化视图资源
     *
     * 此方法负责传递对应的视图绑定对象。
     *
     * @return VB 返回对应的视图绑定对象。
     */
    override fun createViewBinding(): HomeActivityBinding = HomeActivityBinding.inflate(layoutInflater)

    /**
     * 加载数据。
     *
     */
    override fun initData() {
        super.initData()
        // Starts the retrying load of the drive root; the result is only stored in cloudDrive,
        // nothing here refreshes views.
        loadFiles()
    }

    /**
     * 初始化视图。
     */
    override fun initView() {
        // Colours the status bar with the theme colour and pads contentContainer so it is not
        // drawn under the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.theme).titleBar(viewBinding.contentContainer).init()
        viewBinding.titleView.text = getModule().moduleTitle
        // Click wiring: homeIcon goes back, profileIcon opens the search screen and searchIcon
        // opens the download task list.
        viewBinding.run {
            homeIcon.setOnClickListener {
                onBackClick()
            }
            profileIcon.setOnClickListener {
                onSearchClick()
            }
            searchIcon.setOnClickListener {
                onDownloadClick()
            }
        }
        pagerAdapter = CloudDrivePagerAdapter(this)
        viewBinding.pager.apply {
            adapter = pagerAdapter
            // Swiping is disabled, so pages change only through the bottom bar or setCurrentItem.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the bottom bar highlight in step when the page changes from code.
                    viewBinding.bottomBar.selectTabAtPosition(position)
                }
            })
        }
        // A tab choice is turned into a page index by onTabSelected, which then moves the pager.
        viewBinding.bottomBar.setOnTabSelectListener { menuItemId ->
            onTabSelected(menuItemId)
        }
    }

    /**
     * 处理系统返回键事件，优先让当前页面处理。
     */
    override fun onBackPressed() {
        // The current page is looked up from the fragment manager and may be absent. When the
        // current page does not consume back, the activity handles it.
        val page = supportFragmentManager.findFragmentByTag("f${pagerAdapter.getItemId(viewBinding.pager.currentItem)}") as? BaseBindFragment<*>
        // FragmentStateAdapter tags each fragment "f" plus its item id, and with default ids equal
        // to positions the tag is "f0" or "f1".
        if (page?.onBackPressed() == true) return
        super.onBackPressed()
    }

    /**
     * 加载云盘信息，失败后延时一秒重试。
     */
    private fun loadFiles() {
        // The scope is bound to the activity lifecycle, so a pending request or retry delay is
        // cancelled when the activity is destroyed.
        scopeNetLife {
            val request = NetDiskApi.fetchNetDiskRoot()
            // ApiCoreRequest carries only a function name that is appended to the core base
            // address; any other request uses its function as the full address.
            val it = if (request is ApiCoreRequest) {
                Post<ApiResponse<DataList<CloudDrive>>>("https://core.service-host.example/api/" + request.function) {
                    writeJsonBody(request, getStudent().relKey)
                }
            } else {
                Post<ApiResponse<DataList<CloudDrive>>>(request.function) {
                    writeJsonBody(request, getStudent().relKey)
                }
            }.await()
            // An error response throws here and is handled by the catch block below, which
            // schedules a retry.
            it.throwIfError()
            // An empty list leaves cloudDrive null without retrying.
            cloudDrive = it.data.list.firstOrNull()
        }.catch {
            // There is no retry limit: each failure waits 1000 ms and calls loadFiles again in a
            // new scope, for as long as the failures go on.
            launch {
                delay(1000L)
                loadFiles()
            }
        }
    }

    /**
     * Pager 适配器。
     */
    private class CloudDrivePagerAdapter(
        fragmentActivity: FragmentActivity,
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Page 0 is the drive file list and page 1 the empty page; onTabSelected maps its tab ids
         * to the same indices.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            // Any position other than 0 gets an EmptyFragment.
            0 -> CloudDriveFragment.newInstance()
            else -> EmptyFragment.newInstance()
        }
    }

    private fun onBackClick() {
        // Goes through onBackPressed so the current page can consume the event before the activity
        // closes.
        onBackPressed()
    }

    private fun onSearchClick() {
        startActivity(CloudDriveSearchActivity::class, {
            makeSearchTransitionOptions()
        })
    }

    private fun makeSearchTransitionOptions(): ActivityOptionsCompat {
        // Each pair names a shared element; the search screen's views need the same transition
        // names for the animation to match them up.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair.create(viewBinding.navContainer as View, "title_container"),
            Pair.create(viewBinding.profileIcon as View, "search"),
            Pair.create(viewBinding.titleView as View, "title"),
        )
    }

    private fun onDownloadClick() {
        startActivity(CloudDriveDownloadTaskActivity::class)
    }

    /**
     * Turns a bottom bar menu id into a pager index; an unknown id throws
     * IllegalArgumentException.
     */
    private fun onTabSelected(menuItemId: Int) {
        val targetPageIndex = when (menuItemId) {
            R.id.tabCloudDrive -> 0
            R.id.tabEnd -> 1

            else -> throw IllegalArgumentException("未知菜单: $menuItemId")
        }
        viewBinding.pager.setCurrentItem(targetPageIndex)
    }

    /**
     * Base adapter for drive items; subclasses supply only the row layout, and every listener may
     * be null.
     */
    abstract class CloudDriveFileAdapter(
        layoutResId: Int,
        private val folderListener: OnFolderClickListener?,
        private val fileListener: OnFileClickListener?,
        private val checkListener: OnCheckListener?,
    ) :
            BaseQuickAdapter<CloudDriveItem, BaseViewHolder>(layoutResId) {

        /**
         * Read once when the adapter is built; its relKey is appended to preview request
         * addresses.
         */
        private val student: Student = LocalKvStore.nowStudent
        /**
         * Holds the same items whose itemCheck is true, in the order they were checked; listeners
         * get copies of it.
         */
        private val checkedItems = mutableListOf<CloudDriveItem>()

        init {
            // Folders and files go to their listeners with isLongClick false; any other item type
            // falls through to the toast.
            setOnItemClickListener { _, _, position ->
                when (val item = data[position]) {
                    is CloudDriveFile.Folder -> {
                        folderListener?.onFolderClick(false, item, position)
                        return@setOnItemClickListener
                    }

                    is CloudDriveFile.File -> {
                        fileListener?.onFileClick(false, item, position)
                        return@setOnItemClickListener
                    }
                }
                toast("未知类型")
            }
            // Only folders are forwarded on long click, yet true is returned for every item, so
            // the long press is always consumed.
            setOnItemLongClickListener { _, _, position ->
                when (val item = data[position]) {
                    is CloudDriveFile.Folder -> folderListener?.onFolderClick(true, item, position)
                }
                true
            }
        }

        public override fun convert(
            holder: BaseViewHolder,
            item: CloudDriveItem,
        ) {
            // Binding goes through convertItem so subclasses can override it.
            convertItem(holder, item)
        }

        /**
         * 清空选中状态并通知外层。
         */
        fun clearSelection() {
            // Clears the internal list first, tells the listener about the empty selection, then
            // unsets the flags.
            checkedItems.clear()
            checkListener?.onCheckChanged(emptyList())
            // Only rows whose flag was set are redrawn.
            data.forEachIndexed { index, fileItem ->
                if (fileItem.itemCheck) {
                    fileItem.itemCheck = false
                    notifyItemChanged(index)
                }
            }
        }


        protected open fun convertItem(holder: BaseViewHolder, item: CloudDriveItem) {
            // Taken at bind time and used later by the check icon's click listener to redraw this
            // row.
            val adapterPosition = holder.layoutPosition
            // The bound item is stored on the view so the async preview request can check that the
            // view still shows it.
            holder.getView<ImageView>(R.id.itemFileImage).setTag(R.id.itemFileImage, item)
            if (FileTypeHelper.isImageExt(item.itemSuffix)) {
                val imageView = holder.getView<ImageView>(R.id.itemFileImage)
                // A placeholder is shown until a preview is available.
                imageView.setImageResource(R.mipmap.load)
                when {
                    // A preview address cached by an earlier request is loaded directly with no
                    // network call.
                    RegexUtils.isURL(item.itemCachePreviewUrl) -> {
                        GlideHelper.loader.loadImage(
                            item.itemCachePreviewUrl,
                            imageView,
                            GlideHelper.TransformType.ROUNDED
                        )
                    }

                    else -> {
                        // 预览地址需要先请求接口换取
                        scopeNet {
                            // The preview address is fetched from itemInternetUrl followed by '/'
                            // and the student's relKey; the response body is the address itself.
                            val url = item.itemInternetUrl + '/' + student.relKey
                            // The request runs in a scope that is not tied to the view, so the
                            // image is loaded only if the view still shows this item.
                            val previewUrl: String = Get<String>(url).await()
                            // A response that is not a URL leaves the placeholder and caches
                            // nothing, so the next bind of this item asks again.
                            when {
                                RegexUtils.isURL(previewUrl) -> {
                                    if (imageView.getTag(R.id.itemFileImage) === item) {
                                        GlideHelper.loader.loadImage(
                                            previewUrl,
                                            imageView,
                                            GlideHelper.TransformType.ROUNDED
                                        )
                                    }
                                    // Cached even when the view now shows another item, so the
                                    // next bind of this item takes the direct branch.
                                    item.itemCachePreviewUrl = previewUrl
                                }
                            }
                        }
                    }
                }
            } else {
                // Items that are not images get the folder icon or an icon chosen by suffix.
                holder.setImageResource(
                    R.id.itemFileImage, if (item.itemIsFolder) {
                        R.mipmap.folder
                    } else {
                        FileTypeHelper.getIconForName(item.itemSuffix)
                    }
                )
            }
            holder.setText(
                R.id.itemFileName,
                if (item.itemIsFolder) {
                    // Folders show the bare name; files show name and suffix, e.g. "report" and
                    // "pdf" give "report.pdf".
                    item.itemName
                } else {
                    "${item.itemName}.${item.itemSuffix}"
                }
            )
            // Shows the creation time, then a formatted size for files; folders, and sizes that
            // fail to format, leave only the time and a trailing space.
            holder.setText(R.id.itemFileInfo, "${item.itemCreateTime} ${when {
                item.itemIsFolder -> ""
                else -> runCatching {
                    ConvertUtils.byte2FitMemorySize(item.itemSize, 2)
                }.getOrElse { "" }
            }}")
            // The icon shows the item's flag as bound, so checked state survives recycling.
            val initialCheckIcon = if (item.itemCheck) R.mipmap.ic_check_dot else R.mipmap.ic_check_dot_not
            holder.getView<ImageView>(R.id.itemFileCheck).apply {
                setImageResource(initialCheckIcon)
            }.setOnClickListener {
                // Toggles the flag, redraws the row, updates the checked list and sends the
                // listener a copy.
                item.itemCheck = !item.itemCheck
                notifyItemChanged(adapterPosition)
                when {
                    item.itemCheck -> {
                        checkedItems.add(item)
                    }
                    else -> {
                        checkedItems.remove(item)
                    }
                }
                // A new ArrayList is passed, so the listener never holds the adapter's own list.
                checkListener?.onCheckChanged(ArrayList(checkedItems))
            }
        }

        //数据监听层
        interface OnFolderClickListener {
            /**
             * isLongClick is true only when the call comes from the long click handler.
             */
            fun onFolderClick(
                isLongClick: Boolean,
                item: CloudDriveFile.Folder,
                position: Int,
            )
        }

        interface OnFileClickListener {
            /**
             * 文件被点击。
             *
             * @param isLongClick 是否为长按。
             * @param item 被点击的文件项。
             * @param position 在列表中的位置。
             */
            fun onFileClick(
                isLongClick: Boolean,
                item: CloudDriveFile.File,
                position: Int,
            )
        }

        interface OnCheckListener {
            /**
             * Called after every check toggle and with an empty list from clearSelection.
             */
            fun onCheckChanged(checkedItems: List<CloudDriveItem>)
        }

        //界面层实现
        class ListCloudDriveAdapter(
            folderListener: OnFolderClickListener,
            fileListener: OnFileClickListener,
            checkListener: OnCheckListener,
        ) : CloudDriveFileAdapter(
            R.layout.list_cloud_drive_file_item,
            folderListener,
            fileListener,
            checkListener,
        )

        /**
         * Same behaviour as ListCloudDriveAdapter; only the row layout differs.
         */
        class GridCloudDriveAdapter(
            folderListener: OnFolderClickListener,
            fileListener: OnFileClickListener,
            checkListener: OnCheckListener,
        ) : CloudDriveFileAdapter(
            R.layout.grid_cloud_drive_file_item,
            folderListener,
            fileListener,
            checkListener,
        )
    }

    companion object {
        /**
         * Opens a file preview page in WebActivity, with both trailing flags passed as false.
         */
        fun openPreview(context: Context, title: String, suffix: String, url: String) {
            // Index of the first dot in the title, or -1 when there is none; "report.final.pdf"
            // gives 6, so the file name sent is "report".
            val nameEnd = runCatching {
                title.indexOf(".")
            }.getOrDefault(title.length)
            // Dots are removed from the suffix, so ".pdf" becomes "pdf"; a title with no dot is
            // sent whole.
            WebActivity.launcher.launch(
                context,
                title,
                "http://203.0.113.10:21003/filePreview?type=${suffix.replace(".", "")}&fileName=${
                    title.take(if (nameEnd < 0) title.length else nameEnd)
                }&url=${url}",
                false,
                false
            )
        }
    }

}
