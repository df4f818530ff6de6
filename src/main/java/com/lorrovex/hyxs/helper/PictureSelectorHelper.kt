/*
 * Wraps the PictureSelector library for camera capture, gallery picking and media preview. It
 * plugs in shared engines for Luban image compression, sandbox copying, optional UCrop cropping
 * and a SimpleCameraX capture screen. Every entry point works only with a ComponentActivity or a
 * Fragment as the LifecycleOwner, and PictureSelector is created from that owner. Captured video
 * takes a longer path: getMediaPath resolves the LocalMedia to a path, FFmpegKit re-encodes it
 * behind a loading dialog the user cannot dismiss, and the output path reaches the caller on the
 * main thread. The object keeps no fields, so results travel only through each call's onResult and
 * onCancel lambdas.
 */
package com.lorrovex.hyxs.helper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.toast.showShort
import app.ui.bubble.LoadingBubbleDialog
import app.ui.placeholder.SelectorImageEngine
import app.util.runOnMainThread
import com.lorrovex.hyxs.ext.isActivityAvailable
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.bumptech.glide.Glide
import com.lorrovex.hyxs.R
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * PictureSelector 相关封装
 */
object PictureSelectorHelper {

    /**
     * 拍照
     */
    fun openCamera2(
        lifecycleOwner: LifecycleOwner?,
        cropSupport: Boolean = false,
        video: Boolean = false,
        @IntRange(from = 1) maxVideoSecond: Int = 8,
        localFileInApp: File? = null,
        onCancel: () -> Unit = ::defaultCancel,
        onResult: (localMediaPath: String) -> Unit
    ) {
        // A null owner is ignored. If getActivity throws for an unsupported owner type, or
        // requireActivity throws for a detached Fragment, runCatching falls back to true. The call
        // then returns silently, just as it does when the Activity is unavailable.
        lifecycleOwner ?: return
        if (runCatching { !getActivity(lifecycleOwner).isActivityAvailable }.getOrDefault(true)) return

        // The mode flag picks image or video capture. Cropping is wired in only when cropSupport
        // is true. The intercept listener swaps the library's camera for the SimpleCameraX screen
        // built in startCameraRecord, passing maxVideoSecond to both.
        createPictureSelector(lifecycleOwner)
            .openCamera(if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setRecordVideoMaxSecond(maxVideoSecond)
            .setCompressEngine(createCompressEngine())
            .setSandboxFileEngine(createSandboxEngine())
            .setCropEngine(if (cropSupport) createCropEngine() else null)
            .setCameraInterceptListener(createCameraInterceptor(false, maxVideoSecond))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    onCancel.invoke()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item is used. A null or empty result ends the callback
                    // without calling either onResult or onCancel, so the caller hears nothing in
                    // that case.
                    val localMedia = result?.getOrNull(0)
                    when (localMedia) {
                        null -> return
                        else -> when {
                            // A video is re-encoded by FFmpeg before onResult fires, and the
                            // recorded source file is deleted once encoding succeeds. An image is
                            // returned at once through getMediaPath, which prefers the compressed
                            // path.
                            video -> {
                                processCapturedMedia(
                                    context = getActivity(lifecycleOwner),
                                    srcPath = localMedia,
                                    deleteSource = true,
                                    localFileInApp = localFileInApp,
                                    onCameraResultCallback = onResult
                                )
                            }
                            else -> {
                                onResult.invoke(getMediaPath(localMedia))
                            }
                        }
                    }
                }
            })
    }


    /**
     * 相册
     */
    fun openGallery2(
        lifecycleOwner: LifecycleOwner?,
        maxSelectNum: Int = 1,
        selectedList: List<LocalMedia>? = null,//已选中数据source
        mediaType: Int = SelectMimeType.ofImage(),//ofAudio(), ofImage(), ofVideo) ...
        cropSupport: Boolean = false,//图片编辑裁剪
        @IntRange(from = 1) maxVideoSecond: Int = 8,//视频秒
        onCancel: () -> Unit = ::defaultCancelForGallery,
        onResult: (selectedList: List<LocalMedia>) -> Unit
    ) {
        // Uses the same owner and Activity guard as openCamera2, with the same silent return.
        lifecycleOwner ?: return
        if (runCatching { !getActivity(lifecycleOwner).isActivityAvailable }.getOrDefault(true)) return

        // The grid shows a camera tile. Selection mode is SINGLE when maxSelectNum is 1 or less
        // and MULTIPLE otherwise; for example, maxSelectNum = 9 allows up to nine items, while the
        // default 1 gives single selection. selectedList pre-checks items chosen before, and the
        // same compress, sandbox, crop and camera engines as openCamera2 are applied.
        createPictureSelector(lifecycleOwner)
            .openGallery(mediaType)
            .setImageEngine(SelectorImageEngine.create())
            .setSelectorUIStyle(createSelectorStyle(getActivity(lifecycleOwner)))
            .setRecordVideoMaxSecond(maxVideoSecond)
            .isDisplayCamera(true)
            .setMinSelectNum(1)
            .setMaxSelectNum(maxSelectNum)
            .setSelectionMode(if (maxSelectNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)//相册返回时 单选返回
            .setSelectedData(selectedList)
            .setCompressEngine(createCompressEngine())
            .setSandboxFileEngine(createSandboxEngine())
            .setCropEngine(if (cropSupport) createCropEngine() else null)
            .setCameraInterceptListener(createCameraInterceptor(false, maxVideoSecond))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    onCancel.invoke()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Null entries are dropped, and a result with no usable items produces no
                    // callback at all. toList hands the caller a new list rather than the
                    // library's ArrayList.
                    val source = result?.filterNotNull() ?: emptyList()
                    if (source.isNotEmpty()) onResult.invoke(source.toList())
                }
            })
    }

    /**
     * 预览单个文件(图片/视频)
     * @param filePath 文件路径
     */
    fun previewFile(
        lifecycleOwner: LifecycleOwner?,
        filePath: String,
        openFullScreen: Boolean = false
    ) {
        // Wraps the single path in a list and starts the preview at index 0.
        previewFiles(lifecycleOwner, listOf(filePath), 0, openFullScreen)
    }

    /**
     * 预览多个文件(图片/视频)
     * @param filePath 文件路径列表
     * @param position 开始的索引位置
     * @param openFullScreen 预览画廊背景样式
     */
    fun previewFiles(
        lifecycleOwner: LifecycleOwner?,
        filePath: List<String>,
        position: Int,
        openFullScreen: Boolean = false
    ) {
        // A null owner or an empty list skips the preview. position is passed through as given, so
        // it must be a valid index into filePath. An unsupported owner type makes getActivity
        // throw here, because this path has no runCatching guard.
        if (lifecycleOwner == null || filePath.isEmpty()) return
        val activity = getActivity(lifecycleOwner)

        // Preview uses the shared style builder, where openFullScreen only changes the background
        // of the preview gallery strip. The download button is hidden, and toLocalMediaList turns
        // the paths into LocalMedia items, with URLs becoming remote items.
        createPictureSelector(lifecycleOwner)
            .openPreview()
            .setSelectorUIStyle(createSelectorStyle(activity, openFullScreen))
            .setImageEngine(SelectorImageEngine.create())
            .isHidePreviewDownload(true)
            .isPreviewFullScreenMode(true)
            .startActivityPreview(position, false, toLocalMediaList(activity, filePath));
    }

    /** 预览单张图片 */
    fun previewImage(activity: LifecycleOwner?, url: String) = previewFile(activity, url)

    /** 预览多张图片，从 [position] 开始 */
    fun previewImages(activity: LifecycleOwner?, images: List<String>, position: Int) =
        previewFiles(activity, images, position)

    /**
     * 处理拍摄的媒体（图片或视频）
     */
    fun processCapturedMedia(
        context: Context,
        srcPath: LocalMedia,
        deleteSource: Boolean,
        localFileInApp: File?,
        onCameraResultCallback: (String) -> Unit
    ) {
        // The media path is always routed to compressVideo, whatever the media type.
        val mediaPath = getMediaPath(srcPath)
        compressVideo(context, mediaPath, deleteSource, localFileInApp, onCameraResultCallback)
    }

    /**
     * 压缩视频
     */
    fun compressVideo(
        context: Context,
        srcPath: String,
        deleteSource: Boolean,
        localFileInApp: File?,
        onCameraResultCallback: (String) -> Unit
    ) {
        // The dialog cannot be cancelled by touch or back while FFmpeg runs.
        // onCompressVideoFinished dismisses it whatever the outcome.
        val loadingDialog = LoadingBubbleDialog(context, "视频压缩中")
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val srcFile = File(srcPath).absolutePath
        // Output goes to localFileInApp when one is given. Otherwise it goes to a newly generated
        // .mp4 file name resolved by ApkFileHelper.getResourceFile.
        val distinctFile = localFileInApp ?: ApkFileHelper.getResourceFile(
            context,
            ApkFileHelper.generateFileName(".mp4")
        )
        val dstPath = distinctFile.absolutePath
        // executeAsync returns at once and invokes the lambda when the session ends. In the
        // command, -y overwrites an existing dstPath, -s 1280x720 scales the frames to that size,
        // -r 24 sets 24 frames per second, and libx264 encodes the video as H.264.
        FFmpegKit.executeAsync(
            "-y -i $srcFile -s 1280x720 -r 24 -c:v libx264 $dstPath",
        ) { session ->
            onCompressVideoFinished(
                loadingDialog,
                deleteSource,
                srcPath,
                onCameraResultCallback,
                dstPath,
                session
            )
        }
    }

    /**
     * 视频压缩完成回调
     */
    private fun onCompressVideoFinished(
        loadingDialog: LoadingBubbleDialog,
        deleteSource: Boolean,
        srcPath: String,
        onCameraResultCallback: (String) -> Unit,
        dstPath: String,
        session: FFmpegSession,
    ) {
        // The dialog is dismissed first so it closes on success, cancel and failure alike.
        loadingDialog.dismiss()
        when {
            // On success the source file is deleted only when deleteSource is set. The result is
            // re-posted with runOnMainThread so callers can update UI from it.
            session.returnCode.isValueSuccess -> {
                if (deleteSource) com.blankj.utilcode.util.FileUtils.delete(srcPath)
                runOnMainThread { invokeResultCallback(onCameraResultCallback, dstPath) }
            }

            // Cancel and failure only show a toast. onCameraResultCallback is not called in either
            // case, so callers get no result for them.
            session.returnCode.isValueCancel -> {
                showShort("视频压缩被取消")
            }

            else -> {
                session.returnCode.value
                session.failStackTrace
                showShort("视频压缩失败")
            }
        }
    }

    /**
     * 调用结果回调
     */
    private fun invokeResultCallback(onCameraResultCallback: (String) -> Unit, path: String) {
        onCameraResultCallback.invoke(path)

    }

    /**
     * 获取Activity实例
     */
    private fun getActivity(lifecycleOwner: LifecycleOwner): Activity =
        when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner
            is Fragment -> lifecycleOwner.requireActivity()
            else -> {
                // Accepts the same two owner types as createPictureSelector, so both helpers
                // reject the same owners.
                throw IllegalArgumentException("only support `ComponentActivity` and `Fragment`.")
            }
        }

    /**
     * 默认取消回调
     */
    private fun defaultCancel() {}

    /**
     * 默认相册取消回调
     */
    private fun defaultCancelForGallery() {}

    /**
     * 创建相机拦截器
     */
    @Suppress("DEPRECATION")
    private fun createCameraInterceptor(
        cameraAroundState: Boolean,
        maxVideoSecond: Int
    ): OnCameraInterceptListener {
        // The library calls this instead of its own camera launcher. fragment, cameraMode and
        // requestCode are passed through unchanged so the capture result returns to the selector
        // fragment. Both callers pass false for cameraAroundState.
        return OnCameraInterceptListener { fragment, cameraMode, requestCode ->
            startCameraRecord(
                maxVideoSecond = maxVideoSecond,
                cameraAroundState,
                fragment,
                cameraMode,
                requestCode
            )
        }
    }

    /**
     * 启动相机录制
     */
    private fun startCameraRecord(
        @IntRange(from = 1) maxVideoSecond: Int,
        cameraAroundState: Boolean,
        fragment: Fragment,
        cameraMode: Int,
        requestCode: Int
    ) {
        // Audio mode launches nothing here, so an audio request from the selector opens no capture
        // screen.
        if (cameraMode != SelectMimeType.ofAudio()) {
            val camera = SimpleCameraX.of()
            // Recording is bounded between 1 second and maxVideoSecond; for example, the default 8
            // allows clips of 1 to 8 seconds. Preview images inside the camera screen are loaded
            // through Glide.
            camera.setRecordVideoMinSecond(1) // 视频录制最小秒数
                .setRecordVideoMaxSecond(maxVideoSecond) // 视频录制最大秒数
                .setCameraAroundState(cameraAroundState) // 是否默认使用前置摄像头
                .setCameraMode(cameraMode)
                .setCaptureLoadingColor(
                    Color.parseColor("#449AFD")
                )
                .isManualFocusCameraPreview(true) // 是否手动调整焦距
                .isZoomCameraPreview(true) // 是否可放大预览
                .isAutoRotation(true) // 是否镜像自动旋转(也就是横屏竖屏拍照视频自适应)
                .isDisplayRecordChangeTime(true) // 是否显示录制的时长
                .setImageEngine { context, url, imageView ->
                    loadImageWithGlide(context, url, imageView) // 加载图片的方法
                }
                .start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * 使用Glide加载图片
     */
    private fun loadImageWithGlide(context: Context, url: String?, imageView: ImageView?) {
        Glide.with(context).load(url).into(imageView!!)
    }

    /**
     * 创建压缩引擎
     */
    @Suppress("DEPRECATION")
    private fun createCompressEngine(): CompressFileEngine {
        // Luban reports each source separately, so call receives one key/value pair per image,
        // keyed by the source string.
        return CompressFileEngine { context, source, call ->
            compressFiles(context, source, call)
        }
    }

    /**
     * 压缩文件
     */
    private fun compressFiles(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(100) is Luban's size threshold, and files below it are left as they are. On
        // error the source is reported with a null path, which tells the selector no compressed
        // file exists for it.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}
            override fun onSuccess(source: String, compressFile: File) {
                call?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                call?.onCallback(source, null)
            }
        }).launch()
    }

    /**
     * 创建裁剪引擎
     */
    @Suppress("DEPRECATION")
    private fun createCropEngine(): CropFileEngine {
        // Each crop request builds a fresh UCrop session from the selector's source and
        // destination Uris and its dataSource list.
        return CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            startCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
        }
    }

    /**
     * 开始裁剪
     */
    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int,
    ) {
        val cropBuilder = UCrop.of(srcUri, destinationUri, dataSource)
        cropBuilder.setImageEngine(object : UCropImageEngine {
            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
            }

            // Loads with Glide and returns without loading when either the context or the target
            // view is null.
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                if (context == null || imageView == null) return
                Glide.with(context).load(url).into(imageView)
            }
        })
        // Started through the fragment so the crop result is delivered back to that fragment under
        // requestCode.
        cropBuilder.start(fragment.requireActivity(), fragment, requestCode)
    }

    /**
     * 创建PictureSelector实例
     */
    private fun createPictureSelector(lifecycleOwner: LifecycleOwner): PictureSelector {
        // A ComponentActivity is cast to Context so the Context overload of PictureSelector.create
        // is chosen. A Fragment uses the Fragment overload, and any other owner throws.
        return if (lifecycleOwner is ComponentActivity) {
            PictureSelector.create(lifecycleOwner as Context)
        } else if (lifecycleOwner is Fragment) {
            PictureSelector.create(lifecycleOwner)
        } else {
            throw IllegalArgumentException("only support `ComponentActivity` and `Fragment`.")
        }
    }

    /**
     * 创建沙盒引擎
     */
    @Suppress("DEPRECATION")
    private fun createSandboxEngine(): UriToFileTransformEngine {
        return UriToFileTransformEngine { context, srcPath, mineType, call ->
            copyToSandbox(context, srcPath, mineType, call)
        }
    }

    /**
     * 复制到沙盒
     */
    private fun copyToSandbox(
        context: Context,
        srcPath: String,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The copy finishes before the callback, which reports the sandbox path keyed by the
        // original srcPath.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }

    /**
     * 创建选择器样式
     */
    private fun createSelectorStyle(
        context: Context,
        isOpenFullScreen: Boolean = false
    ): PictureSelectorStyle {
        // Builds the three sub-styles and combines them into one PictureSelectorStyle. Only the
        // main style depends on isOpenFullScreen.
        val selectMainStyle = createSelectMainStyle(context, isOpenFullScreen)
        val titleBarStyle = createTitleBarStyle()
        val bottomNavBarStyle = createBottomNavBarStyle(context)
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.setTitleBarStyle(titleBarStyle)
        selectorStyle.setBottomBarStyle(bottomNavBarStyle)
        selectorStyle.setSelectMainStyle(selectMainStyle)
        return selectorStyle
    }

    /**
     * 创建选择主要样式
     */
    private fun createSelectMainStyle(context: Context, isOpenFullScreen: Boolean): SelectMainStyle {
        val selectMainStyle = SelectMainStyle()
        // Grid items show numbered selection badges, while preview mode uses the plain select
        // style with a gallery strip of selected items.
        selectMainStyle.setSelectNumberStyle(true) // 是否使用数字显示选中状态
        selectMainStyle.setPreviewSelectNumberStyle(false)
        selectMainStyle.setPreviewDisplaySelectGallery(true)
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_select_bg)
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_bg)
        selectMainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_88597a
            )
        )
        selectMainStyle.setSelectNormalText(context.getString(R.string.ps_send))
        // Full-screen preview swaps the gallery strip background from a drawable to a plain colour
        // resource.
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(
            if (isOpenFullScreen) R.color.tuition_option_active_text
            else R.drawable.ps_preview_gallery_bg
        )
        // Sizes and margins are given in dp and converted to pixels for the device; for example,
        // 52 dp becomes 156 px at density 3.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52f))
        selectMainStyle.setPreviewSelectText(context.getString(R.string.ps_select))
        selectMainStyle.setPreviewSelectTextSize(14)
        selectMainStyle.setPreviewSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_white
            )
        )
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_bg)
        selectMainStyle.setSelectText(context.getString(R.string.ps_select_done))
        selectMainStyle.setSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_white
            )
        )
        selectMainStyle.setMainListBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_black
            )
        )
        // Places the complete-selection control at the top and the preview select control at the
        // bottom. Grid spacing leaves out the outer edges.
        selectMainStyle.setCompleteSelectRelativeTop(true)
        selectMainStyle.setPreviewSelectRelativeBottom(true)
        selectMainStyle.setAdapterItemIncludeEdge(false)
        return selectMainStyle
    }

    /**
     * 创建标题栏样式
     */
    private fun createTitleBarStyle(): TitleBarStyle {
        val titleBarStyle = TitleBarStyle()
        // The title bar has no cancel button. The album title sits on the left with an arrow
        // drawable, and preview uses its own back icon.
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setAlbumTitleRelativeLeft(true)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        return titleBarStyle
    }

    /**
     * 创建底部导航栏样式
     */
    private fun createBottomNavBarStyle(context: Context): BottomNavBarStyle {
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_grey
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview))
        bottomNavBarStyle.setBottomPreviewNormalTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_9b
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        // Count tips on the complete button are turned off. The preview button uses ps_preview as
        // its normal text and ps_preview_num as its selected-state text.
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(
            context.getString(R.string.ps_preview_num)
        )
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_white
            )
        )
        return bottomNavBarStyle
    }

    /**
     * 提取视频帧
     */
    suspend fun extractVideoFrame(
        srcPath: String?,
        destPath: String?
    ): Boolean = withContext(Dispatchers.IO) {
        // Runs the blocking FFmpegKit.execute on the IO dispatcher. In the command, -t 0.001 keeps
        // only the very start of the input, -s 320x540 scales it, and -f image2 writes a still
        // image to destPath. Any exception, or a return code that is not success, yields false.
        runCatching {
            val command = "-y -i $srcPath  -t 0.001 -s 320x540 -f image2 $destPath"
            FFmpegKit.execute(command).returnCode
                .isValueSuccess
        }.getOrDefault(false)
    }

    /**
     * 获取媒体文件路径
     * @param media 本地媒体对象
     * @return 媒体文件路径，如果 media 为 null 则返回空字符串
     */
    fun getMediaPath(media: LocalMedia?): String {
        if (media == null) return ""

        // Paths are tried in this order: the compressed path (only when isCompressed), then the
        // sandbox path on Android 10 and later, then availablePath, then path. For example, an
        // uncompressed item on API 28 skips the sandbox branch even if sandboxPath is set.
        return when {
            // 优先使用压缩后的路径
            media.isCompressed && media.compressPath != null -> media.compressPath

            // Android 10+ 使用沙盒路径
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && media.sandboxPath != null -> media.sandboxPath

            // 其他情况使用可用路径
            media.availablePath != null -> media.availablePath

            // 兜底使用原始路径
            media.path != null -> media.path

            // 都没有则返回空字符串
            else -> ""
        }
    }

    /**
     * 把路径列表转化成媒体对象
     */
    fun toLocalMediaList(context: Context?, filePaths: List<String?>?): ArrayList<LocalMedia> {
        val localMediaList = ArrayList<LocalMedia>()
        filePaths?.forEach { filePath ->
            filePath ?: return@forEach
            // Each non-null path becomes one item, and null entries are skipped, so the list can
            // be shorter than the input. A path that matches a URL becomes a remote item;
            // otherwise it is resolved as a local file when a context exists. Any exception falls
            // back to a bare LocalMedia that carries just the path.
            val localMedia = try {
                when {
                    com.blankj.utilcode.util.RegexUtils.isURL(filePath) -> {
                        // 网络路径
                        LocalMedia.generateHttpAsLocalMedia(filePath)
                    }

                    context != null -> {
                        // 本地路径
                        LocalMedia.generateLocalMedia(context, filePath)
                    }

                    else -> {
                        // 空指针防守
                        LocalMedia().apply { path = filePath }
                    }
                }
            } catch (e: Exception) {
                LocalMedia().apply { path = filePath }
            }
            localMediaList.add(localMedia)
        }
        return localMediaList
    }

}
