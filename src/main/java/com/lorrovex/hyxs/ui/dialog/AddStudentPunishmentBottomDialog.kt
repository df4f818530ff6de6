/*
 * A bottom sheet for adding a supplement to a student punishment's first appeal: a required text
 * memo plus up to nine images. show stores relKey and the punishment in the arguments, keeps the
 * success callback, and attaches the sheet to the given fragment's child fragment manager.
 * onViewCreated links the image grid to the picker and viewer and keeps selectImageData in step
 * with the grid. The send button calls addAppealSupplement, which checks the input and posts the
 * memo and files to ADD_APPEAL while a loading popup shows. On success the callback gets the
 * returned supplement and the sheet closes.
 */
package com.lorrovex.hyxs.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.interfaces.OnImageItemClickListener
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AddStudentPunishmentBottomDialog : BottomSheetDialogFragment() {
    /**
     * Read from the arguments on each access; the !! throws if the dialog was not opened through
     * show.
     */
    private val relKey: String get() = requireArguments().getString("relKey")!!

    private lateinit var etMemo: EditText
    private lateinit var sivImage: SelectImageView<SelectImageView.SimpleSelectImage>
    private lateinit var tvSend: TextView

    private var selectImageData: MutableList<LocalMedia> = mutableListOf()

    @Suppress("DEPRECATION")
    private val studentPunishment: StudentPunishment get() = requireArguments().getParcelable("extra_student_punishment")!!

    /**
     * Not stored in the arguments, so after the dialog is recreated this is null and a successful
     * submit only dismisses the sheet.
     */
    private var callSuccess: ((StudentPunishmentSupplement) -> Unit)? = null

    /**
     * Created lazily, on the first submit that starts a request.
     */
    private val loading: LoadingPopup by lazy { LoadingPopup(this, "提交中") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Dialog_TransparentBackground)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_student_punishment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etMemo = view.findViewById(R.id.etMemo)
        sivImage = view.findViewById(R.id.sivImage)
        tvSend = view.findViewById(R.id.tvSend)

        // Matches the picker limit of 9 passed in onAddPicClick.
        sivImage.setSelectMax(9)
        sivImage.setOnAddPicClickListener(object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // Passes the current selection to the picker; the callback replaces the whole
                // list, not just the newly added images.
                ImageCameraHelper.openSelectImage(requireActivity(), 9, selectImageData) { images ->
                    selectImageData = images.toMutableList()
                    sivImage.setNewData(images.map { SelectImageView.SimpleSelectImage(ImageCameraHelper.getPathByLocalMedia(it)) })
                }
            }

            override fun onItemRemoved(position: Int) {
                // Removes by the grid's position, which assumes the grid items stay in the same
                // order as selectImageData.
                selectImageData.removeAt(position)
            }
        })
        sivImage.setOnItemClickListener(object : OnImageItemClickListener<SelectImageView.SimpleSelectImage> {
            override fun onSelectImageClick(
                data: SelectImageView.SimpleSelectImage,
                position: Int,
                images: MutableList<SelectImageView.SimpleSelectImage>,
                urls: MutableList<String>
            ) {
                ImageCameraHelper.showImage(requireActivity(), urls, position)
            }

            override fun onSelectImageLongClick(
                data: SelectImageView.SimpleSelectImage,
                position: Int,
                images: MutableList<SelectImageView.SimpleSelectImage>,
                uri: MutableList<String>
            ) {
            }
        })

        tvSend.setOnClickListener { addAppealSupplement() }
    }

    private fun addAppealSupplement() {
        val punishment = studentPunishment

        // appeals[0].key is sent below, so with no appeals the click does nothing and shows no
        // message.
        if (punishment.appeals.isEmpty()) return

        val memo = etMemo.text.toString()

        if (memo.isBlank()) {
            ToastHelper.info("请补充申诉内容")
            return
        }

        // Read before the request is built.
        val hasImage = selectImageData.isNotEmpty()

        lifecycleScope.apiRequest<ApiResponse<StudentPunishmentSupplement>>(
            ApiServiceAddress.Violate.ADD_APPEAL.apply {
                setFiles(selectImageData.map { File(ImageCameraHelper.getPathByLocalMedia(it)) }.toMutableList())
                // Names are assigned by index in the same order as the files, for example three
                // images give image0.jpg, image1.jpg and image2.jpg.
                setFilenames(selectImageData.mapIndexed { index, _ -> "image$index.jpg" }.toMutableList())
            },
            relKey,
            punishment.appeals[0].key,
            if (hasImage) "1" else "0",
            memo,
            ""
        ) {
            onStart { loading.showLoading() }
            // The callback runs before dismiss, with the data from the response.
            onSuccess { callSuccess?.invoke(it.data); dismiss() }
            onLoadEnd { message, _ -> onFailed?.invoke(1, message) }
            onFailed { code, err -> ToastHelper.error("$code , $err") }
            // Runs on both success and failure and closes the popup only if it is showing.
            onFinish { if (loading.isShowing) loading.dismiss() }
        }
    }

    fun show(
        fragment: Fragment,
        relKey: String,
        studentPunishment: StudentPunishment,
        call: (StudentPunishmentSupplement) -> Unit
    ) {
        // relKey and studentPunishment are only set here, in the arguments, so a dialog recreated
        // after rotation or a restore keeps them; the dialog must be opened through this method.
        arguments = Bundle().apply { putString("relKey", relKey); putParcelable("extra_student_punishment", studentPunishment) }
        this.callSuccess = call

        // Uses the given fragment's child fragment manager with a fixed tag.
        show(fragment.childFragmentManager, TAG_ADD_STUDENT_PUNISHMENT)
    }

    companion object {
        private const val TAG_ADD_STUDENT_PUNISHMENT = "tag_add_student_punishment"
    }
}
