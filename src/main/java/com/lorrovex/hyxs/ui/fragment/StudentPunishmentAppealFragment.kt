/*
 * Shows one student punishment's appeal page: either a form that submits a new appeal with a
 * reason, up to nine picked images and a handwritten signature, or the supplements of the first
 * appeal under a header, with a bar for adding another supplement. The punishment arrives through
 * the arguments bundle and is stored in checkLoginState, and every later step reads it from the
 * lateinit punishmentData. refreshAppealData picks which of these views to show from the
 * punishment's isAppeal and isAppealMessage flags, and runs from both loadData and onLazyLoad.
 * selectImageData and preSelectImageView hold the same picked images in the same order, and a
 * submit uploads those images followed by the saved signature file.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import app.callback.ImageClickListener
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.helper.SignatureFileSaver
import com.lorrovex.hyxs.helper.FileHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.ui.activity.function.StudentPunishmentAppealHistoryActivity
import com.lorrovex.hyxs.ui.activity.function.StudentPunishmentDetailsActivity
import com.lorrovex.hyxs.ui.adapter.StudentPunishmentSupplementAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.dialog.AddStudentPunishmentBottomDialog
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.lorrovex.hyxs.widget.signature.SignatureView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * Every constructor parameter has a default, and newInstance relies on all of them; the punishment
 * itself travels only in the arguments bundle.
 */
class StudentPunishmentAppealFragment(
    val isRegEventBus: Boolean = false,
    @LayoutRes override val layoutId: Int = R.layout.fragment_student_punishment_appeal,
    @IdRes private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment() {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    /**
     * Looked up lazily through requireView, so the first access must come after the view exists,
     * which initViews does at its start.
     */
    internal val preSelectImageView by lazy {
        requireView().findViewById<SelectImageView<SelectImageView.SelectImageItem>>(R.id.sivPreImage)
    }
    /**
     * Created on first use with requireActivity; the same instance is attached to rvSupplement,
     * filled by loadAppealData and given new items by the supplement dialog.
     */
    internal val adapter by lazy { StudentPunishmentSupplementAdapter(requireActivity(), student.teaKey) }

    /**
     * Reading this before checkLoginState has assigned it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var punishmentData: StudentPunishment
    /**
     * Kept index for index in line with preSelectImageView's items, so a removal or a replacement
     * must touch both.
     */
    var selectImageData: MutableList<LocalMedia>? = arrayListOf()

    /**
     * A missing punishment argument shows an error toast and returns false without calling the
     * base check; otherwise the base class decides.
     */
    override fun checkLoginState(): Boolean {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<StudentPunishment>("extra_student_punishment")?.also {
            punishmentData = it
        } ?: run {
            toastError("${"数据异常"}")
            return false
        }
        return super.checkLoginState()
    }

    override fun initViews() {

        // Caps the picker grid at ALLOW_SELECT_IMAGE_COUNT, nine images.
        preSelectImageView.setSelectMax(ALLOW_SELECT_IMAGE_COUNT)

        preSelectImageView.setOnAddPicClickListener(object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // The current selection is passed in, and the callback replaces both the media
                // list and the grid with the returned result; for example, three picked, then five
                // returned, leaves five in each.
                ImageCameraHelper.openSelectImage(
                    requireActivity(),
                    ALLOW_SELECT_IMAGE_COUNT,
                    selectImageData
                ) { medias ->
                    selectImageData = medias.toMutableList()
                    preSelectImageView.setNewData(medias.map { SelectImageView.SelectImageItem(ImageCameraHelper.getPathByLocalMedia(it)) })
                }
            }

            override fun onItemRemoved(position: Int) {
                // Removes the same index the grid removed, keeping the two lists aligned.
                selectImageData?.removeAt(position)
            }

        })

        preSelectImageView.setOnItemClickListener(object : ImageClickListener<SelectImageView.SelectImageItem> {
            override fun onImageItemClick(
                d: SelectImageView.SelectImageItem,
                position: Int,
                data: List<SelectImageView.SelectImageItem>,
                strData: List<String>
            ) {
                // Opens a preview of all picked image paths, starting at the tapped one.
                ImageCameraHelper.showImage(requireActivity(), strData, position)
            }

            override fun onImageItemLongClick(
                d: SelectImageView.SelectImageItem,
                position: Int,
                data: List<SelectImageView.SelectImageItem>,
                strData: List<String>
            ) {

            }

        })

        // Clears only the drawn signature, so an empty pad stops the next submit.
        requireView().findViewById<ImageView>(R.id.ivPreSignClean).setOnClickListener {
            requireView().findViewById<SignatureView>(R.id.svPreSignView).clear()
        }

        requireView().findViewById<TextView>(R.id.tvPreSubmit).setOnClickListener {
            requestAppealSubmit(it)
        }

        requireView().findViewById<RecyclerView>(R.id.rvSupplement).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StudentPunishmentAppealFragment.adapter
        }
        // This layout shows while the adapter has no items; headerWithEmptyEnable, set when a
        // header is added, lets the header and this layout show together.
        adapter.setEmptyView(R.layout.layout_student_punishment_appeal_no_supplement)

        requireView().findViewById<TextView>(R.id.tvAddSupplement).setOnClickListener {
            // New supplements go to the top of the list; when the punishment has no appeals, the
            // whole list is replaced by the single new item instead.
            AddStudentPunishmentBottomDialog().show(
                this@StudentPunishmentAppealFragment,
                student.relKey,
                punishmentData
            ) { supplementData ->

                with(adapter) {
                    if (punishmentData.appeals.isEmpty()) {
                        setNewData(arrayListOf(supplementData))
                        return@with
                    }
                    addData(0, supplementData)
                }
            }
        }
    }

    override fun loadData() {
        refreshAppealData()
    }

    /**
     * Adds a header only when at least one appeal exists and the adapter has no header yet, so
     * repeated refreshes never stack headers; the header always describes appeals[0].
     */
    private fun bindAppealHeaderView(adt: BaseQuickAdapter<*, *>) {
        punishmentData.appeals.takeIf { it.isNotEmpty() }
            ?.takeIf { !adt.hasHeaderLayout() }
            ?.get(0)?.also { appeal ->
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.header_appeal_info,
                    requireView().findViewById(R.id.rvSupplement),
                    false
                ).run {
                    findViewById<TextView>(R.id.tvShowTitle).text = "申诉信息"
                    findViewById<TextView>(R.id.tvTimeLabel).text = appeal.time
                    findViewById<TextView>(R.id.tvMemo).text = appeal.memo
                    findViewById<ImageGridView>(R.id.igvAppeal).run {
                        // Lays out the appeal's images in five columns.
                        spanCount = 5
                        setGlideLoadType(GlideHelper.LoadType.ROUNDED)
                        setOnImageItemClickListener(object : OnImageItemClickListener<ImageGridView.SimpleImageGrid> {
                            override fun onSelectImageClick(
                                d: ImageGridView.SimpleImageGrid,
                                position: Int,
                                data: MutableList<ImageGridView.SimpleImageGrid>,
                                strData: MutableList<String>
                            ) {
                                ImageCameraHelper.showImage(requireActivity(), strData, position)
                            }

                            override fun onSelectImageLongClick(
                                d: ImageGridView.SimpleImageGrid,
                                position: Int,
                                data: MutableList<ImageGridView.SimpleImageGrid>,
                                strData: MutableList<String>
                            ) {
                            }

                        })
                        setStringData(appeal.images)
                    }
                    // Opens the history screen with the full appeals list, not only the first
                    // entry shown here.
                    findViewById<TextView>(R.id.tvShowMoreAppeal)
                        .setOnClickListener {
                            startActivity(
                                StudentPunishmentAppealHistoryActivity.createIntent(
                                    requireContext(),
                                    punishmentData.appeals
                                )
                            )
                        }
                    adt.addHeaderView(this)
                    adt.headerWithEmptyEnable = true
                }
            }
    }

    /**
     * 刷新页面显示
     */
    internal fun refreshAppealData() {

        // Neither an appeal nor a supplement is allowed: only show the appeal list
        if (!punishmentData.isAppeal && !punishmentData.isAppealMessage) {
            with(requireView().findViewById<NestedScrollView>(R.id.vRequestAppeal)) { visibility = View.GONE }
            with(requireView().findViewById<RelativeLayout>(R.id.vRequestList)) { visibility = View.VISIBLE }
            with(requireView().findViewById<FrameLayout>(R.id.vAddSupplementContainer)) { visibility = View.GONE }

            loadAppealData()
            return
        }

        // When isAppeal is set, only the form shows and no list is loaded; if both flags are set,
        // this branch wins because the no-flags case has already returned.
        if (punishmentData.isAppeal) {
            with(requireView().findViewById<NestedScrollView>(R.id.vRequestAppeal)) { visibility = View.VISIBLE }
            with(requireView().findViewById<RelativeLayout>(R.id.vRequestList)) { visibility = View.GONE }
            return
        }

        // Supplement mode shows the list together with the add-supplement bar.
        if (punishmentData.isAppealMessage) {
            with(requireView().findViewById<NestedScrollView>(R.id.vRequestAppeal)) { visibility = View.GONE }
            with(requireView().findViewById<RelativeLayout>(R.id.vRequestList)) { visibility = View.VISIBLE }
            with(requireView().findViewById<FrameLayout>(R.id.vAddSupplementContainer)) { visibility = View.VISIBLE }

            // Posted so the height is read after layout, since before the first layout pass the
            // container reports zero.
            requireView().findViewById<FrameLayout>(R.id.vAddSupplementContainer).post {
                adapter.sendButtonHeight = requireView().findViewById<FrameLayout>(R.id.vAddSupplementContainer).height
            }
            loadAppealData()
            return
        }

    }

    /**
     * 获取申诉信息列表
     */
    private fun loadAppealData() {
        // Runs first so a header exists whenever there is an appeal; with no appeals, no request
        // is made and the empty view stays.
        bindAppealHeaderView(adapter)
        if (punishmentData.appeals.isEmpty()) return
        // Requests the supplements of the first appeal, keyed by the student's relKey and that
        // appeal's key.
        lifecycleScope.apiRequest<ApiResponse<DataList<StudentPunishmentSupplement>>>(
            ApiServiceAddress.Violate.LOAD_APPEAL,
            student.relKey,
            punishmentData.appeals[0].key,
            0,
            9999
        ) {
            // A missing list in the response is passed through as null to setNewData.
            onSuccess { response -> adapter.setNewData(response.data?.list) }
            // Runs after each request, whatever the result, to redraw the header and the rows.
            onLoadEnd { _, _ -> adapter.notifyDataSetChanged() }
            onFailed { _, message -> toastError(message) }
        }
    }

    /**
     * Checks run in order: reason, then signature, then saving the signature file, and only then
     * the upload.
     */
    private fun requestAppealSubmit(v: View) {
        val memo = requireView().findViewById<EditText>(R.id.etPreAppealMemo).text.toString()
        // A blank or whitespace-only reason shows an info toast and opens the keyboard on that
        // field.
        if (memo.isBlank()) return toastInfo("请输入申诉原因").also {
            KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etPreAppealMemo))
        }

        // Stops with an info toast when nothing has been drawn.
        if (requireView().findViewById<SignatureView>(R.id.svPreSignView).isEmpty()) return toastInfo("请在签名区域进行手写签名")

        //保存签名
        KeyboardUtils.hideSoftInput(requireActivity())
        // Saves the transparent signature bitmap under a random file name; if the file does not
        // exist afterwards, the inline apply lets the return leave requestAppealSubmit.
        val path = SignatureFileSaver.save(
            requireContext(),
            FileHelper.randomFileUUID(),
            requireView().findViewById<SignatureView>(R.id.svPreSignView).getTransparentSignatureBitmap()
        ).apply {
            if (!exists()) toastInfo("${"保存签名失败"}").also { return }
        }

        lifecycleScope.apiRequest<ApiResponse<StudentPunishmentAppeal>>(
            ApiServiceAddress.Violate.REQUEST_APPEAL.apply {
                // Files and names are built in parallel and reassigned on each submit; two images
                // give files [img0, img1, signature] named image0.jpg, image1.jpg, sign.jpg.
                files = selectImageData?.map { File(ImageCameraHelper.getPathByLocalMedia(it)) }?.toMutableList()
                    ?: arrayListOf()
                filenames = selectImageData?.mapIndexed { index, _ -> "image${index}.jpg" }?.toMutableList()
                    ?: arrayListOf()
                // The signature always goes last, after the picked images.
                files.add(path)
                filenames.add("sign.jpg")
            },
            student.relKey,
            punishmentData.key,
            memo
        ) {
            // The submit button stays disabled while the request runs and is enabled again in
            // onFinish, which blocks double submits.
            onStart { requireView().findViewById<TextView>(R.id.tvPreSubmit).isEnabled = false }
            onSuccess {
                // Marks the punishment appealed with the returned appeal, redraws this page and
                // marks the details activity with a result code so the list that opened it can
                // reload. The picked images are cleared once the submit succeeds, so a later
                // submit does not resend them.
                selectImageData?.clear()
                preSelectImageView.setNewData(arrayListOf<SelectImageView.SelectImageItem>())
                RequestAppealSubmitSuccess(this@StudentPunishmentAppealFragment)(it)
            }
            onLoadEnd { _, _ -> }
            onFailed { _, message -> toastError(message) }
            onFinish { requireView().findViewById<TextView>(R.id.tvPreSubmit).isEnabled = true }
        }
    }

    /**
     * Lazy loading runs the same view choice and data load as loadData.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        refreshAppealData()
    }

    /**
     * Only a StudentPunishmentDetailsActivity host gets the result code; with any other host this
     * does nothing.
     */
    internal fun requestToRefreshListActivity() {
        (activity as? StudentPunishmentDetailsActivity)
            ?.resultCode = 2257
    }

    companion object {
        /** 可选择图片数量 */
        const val ALLOW_SELECT_IMAGE_COUNT = 9

        /**
         * Builds the fragment with default settings and stores the punishment under the key that
         * checkLoginState reads.
         */
        fun newInstance(studentPunishment: StudentPunishment): StudentPunishmentAppealFragment {
            return StudentPunishmentAppealFragment().apply {
                arguments = Bundle().apply { putParcelable("extra_student_punishment", studentPunishment) }
            }
        }

    }
}
