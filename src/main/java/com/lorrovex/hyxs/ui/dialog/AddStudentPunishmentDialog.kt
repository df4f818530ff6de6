/*
 * Shows a bottom sheet where the user writes a supplement to a punishment appeal and attaches up
 * to nine images, then posts both through ViolateApi. openFor stores the keys in the arguments and
 * keeps the callback, onViewCreated wires the picker, preview and send button, and submit builds
 * the multipart request from the memo and selectedMedia. The picker callback and onRemovePic keep
 * selectedMedia in the same order as the images shown, and submit numbers the file names in that
 * order. The loading popup shows while the request runs and closes in onFinally.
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
import app.callback.ImageClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ViolateApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AddStudentPunishmentDialog : BottomSheetDialogFragment() {

    /**
     * Kept only in memory, unlike the values saved in arguments, so a recreated fragment has it as
     * null and the submit result then reaches no callback.
     */
    private var onSubmitted: ((Any?)->Unit)? = null
    /**
     * Read from the arguments on every access. It throws if openFor has not set them, because both
     * requireArguments and the !! fail when a value is missing.
     */
    private val relKey: String get() = requireArguments().getString("relKey")!!
    @Suppress("DEPRECATION")
    private val studentPunishment: StudentPunishment get() = requireArguments().getParcelable("extra_student_punishment")!!

    private lateinit var etMemo: EditText
    private lateinit var sivImage: SelectImageView
    private lateinit var tvSend: TextView

    /**
     * Starts empty but is nullable. submit treats null the same as an empty list.
     */
    private var selectedMedia: MutableList<LocalMedia>? = mutableListOf()

    /**
     * Lazy, so the popup is created on the first submit rather than when the sheet opens.
     */
    private val loadingDialog: LoadingPopup by lazy { LoadingPopup(this,"提交中") }

    companion object

    /**
     * Must be called before the sheet shows: relKey and studentPunishment are read in submit, and
     * they are saved to arguments here, so a recreated fragment still has them.
     */
    fun openFor(fragment: Fragment, relKey: String, studentPunishment: StudentPunishment, call:(Any?)->Unit) {
        arguments = Bundle().apply { putString("relKey", relKey); putParcelable("extra_student_punishment", studentPunishment) }
        onSubmitted = call
        show(fragment.childFragmentManager, "tag_add_student_punishment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_add_student_punishment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        etMemo = view.findViewById(R.id.et_memo)
        sivImage = view.findViewById(R.id.image_view)
        tvSend = view.findViewById(R.id.tv_send)

        // The limit of nine matches the count passed to the gallery below.
        sivImage.setSelectMax(9)
        sivImage.onAddPicClickListener = object : SelectImageView.OnAddPicClickListener {
            override fun onAddPicClick() {
                // Passes the current selection to the gallery. The list it returns replaces
                // selectedMedia, and the shown items are rebuilt from its paths.
                PictureSelectorHelper.openGallery2(requireActivity(),9,selectedMedia) {
                    selectedMedia = it
                    sivImage.setNewData(it.map { SelectImageView.SelectImageItem(PictureSelectorHelper.getMediaPath(it)) })
                }
            }
            override fun onRemovePic(position: Int) {
                // The position matches the removed image only while both lists keep the same
                // order, as the picker callback sets them.
                selectedMedia?.removeAt(position)
            }
        }

        sivImage.setOnItemClickListener(object : ImageClickListener<SelectImageView.SelectImageItem>{
            override fun onItemClick(d: SelectImageView.SelectImageItem, position: Int, data: List<LocalMedia>, strData: MutableList<String>) {
                // Opens the preview at the tapped image, over the paths of all shown images.
                PictureSelectorHelper.previewImages(requireActivity(),strData,position)
            }
            override fun onItemLongClick(d: SelectImageView.SelectImageItem, position: Int, data: List<LocalMedia>, strData: MutableList<String>) {
            }
        })

        tvSend.setOnClickListener {
            submit()
        }

    }

    private fun submit() {
        // With no appeal there is no key to send, so the tap does nothing and shows no message.
        // Only the first appeal is used below.
        if (studentPunishment.appeals.isEmpty()) return
        val content = etMemo.text.toString()
        if (content.isBlank()) {
            ToastHelper.showInfo("请补充申诉内容")
            return
        }
        // For example, two images give "1", while an empty or null list gives "0".
        val is_audio = if (selectedMedia?.isEmpty() ?: true) "0" else "1"
        val fileList = selectedMedia?.map { File(PictureSelectorHelper.getMediaPath(it))}?.toMutableList() ?: mutableListOf()
        // Names come from the indices, so three images are sent as image0.jpg, image1.jpg and
        // image2.jpg, in the same order as fileList.
        val fileNameList = selectedMedia?.indices?.map { "image$it.jpg" }?.toMutableList() ?: mutableListOf()
        lifecycleScope.apiRequest<ApiResponse<StudentPunishmentSupplement>>(
            ViolateApi.getViolateSubmit().apply {
                files = fileList
                filenames = fileNameList
            },
            arrayOf(relKey,studentPunishment.appeals[0].key,is_audio,content,"")
        ){
            onStart = {
                loadingDialog.showLoading()
            }
            // The returned data goes to the openFor callback, then the sheet closes. The picker
            // selection is cleared only once the submit succeeds, so a failed one keeps its images.
            onParams = {
                selectedMedia?.clear()
                onSubmitted?.invoke(it.data)
                dismiss()
            }
            onSuccess = { message, _ ->
                onError?.invoke(1,message)
            }
            onError = { code , error ->
                ToastHelper.showError("$code , $error")
            }
            // Runs after either outcome. The isShowing check skips dismissing a popup that is not
            // on screen.
            onFinally = {
                if (loadingDialog.isShowing)
                    loadingDialog.dismiss()
            }
        }
    }

}
