/*
 * Collects a family member's avatar, name, phone and relation in one form, then sends either a
 * create or an update contact request. The choice depends on whether a FamilyMember arrived in the
 * launching intent. initData reads that member and fills the form for editing, and initView wires
 * the avatar picker, the relation chooser and the submit button. On submit, the field texts are
 * copied into properties, a loading popup is shown, and submitAdd or submitEdit runs the request
 * on Dispatchers.IO inside lifecycleScope. The callbacks close the popup and, through onParams,
 * show the parsed message, set RESULT_OK and finish.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.lifecycle.lifecycleScope
import app.binding.EditFormBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.InputPopup
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FamilyMemberAddEditActivity : BaseBindActivity<EditFormBinding>() {
    /**
     * Non-null only in edit mode; its key names the record to update, and its nullness picks add
     * or edit on submit.
     */
    private var member: FamilyMember? = null
    /**
     * Local path of a newly picked avatar; while it stays null, neither request gets a file
     * attached.
     */
    private var avatarPath: String? = null
    /**
     * name, phone and relation are snapshots taken when submit is tapped, not live views of the
     * fields.
     */
    private var name: String? = null
    private var phone: String? = null
    private var relation: String? = null

    private fun submitAdd() {
        val contactCreate = DataApi.getDataContactCreateRequest()
        avatarPath?.let { path ->
            contactCreate.files = listOf(FileUtils.getFileByPath(path))
            contactCreate.filenames = listOf(FileUtils.getFileName(path))
        }
        // Positional arguments whose order the create request depends on; nulls go out as empty
        // strings, though name and phone are never empty here because the submit handler returns
        // early.
        val params = arrayOf(student.relKey, name ?: "", relation ?: "", phone ?: "")

        lifecycleScope.launch(Dispatchers.IO) {
            this.apiRequest<String>(contactCreate, *params) {
                // Applies the curried builder to the RequestCallbacks receiver, so the handlers
                // are installed before the request runs.
                configureAddRequest(this@FamilyMemberAddEditActivity)(this)
            }
        }
    }

    /**
     * Given the activity, returns an extension block that sets the callbacks, so the activity is
     * captured explicitly instead of through the coroutine's this.
     */
    private val configureAddRequest:
        (FamilyMemberAddEditActivity) -> RequestCallbacks<String>.() -> Unit = { activity ->
        {
            onParams = {
                activity.showMessage(parseMessage(it))
                activity.setResult(RESULT_OK)
                activity.finish()
            }
            onSuccess = { message, _ -> onError?.invoke(1, message) }
            onError = { code, message -> activity.showErrorWithCode(code, message) }
            // Closes the loading popup that the submit handler opened before calling submitAdd.
            onFinally = { activity.dismissLoadingPopup() }
        }
    }

    private fun submitEdit() {
        val contactUpdate = DataApi.getDataContactUpdateRequest()
        avatarPath?.let { path ->
            contactUpdate.files = listOf(FileUtils.getFileByPath(path))
            contactUpdate.filenames = listOf(FileUtils.getFileName(path))
        }
        // Same layout as the add arguments, with the existing member's key inserted second.
        val params = arrayOf(student.relKey, member?.key ?: "", name ?: "", relation ?: "", phone ?: "")

        lifecycleScope.launch(Dispatchers.IO) {
            this.apiRequest<String>(contactUpdate, *params) {
                configureEditRequest(this@FamilyMemberAddEditActivity)(this)
            }
        }
    }

    private val configureEditRequest:
        (FamilyMemberAddEditActivity) -> RequestCallbacks<String>.() -> Unit = { activity ->
        {
            onParams = {
                activity.showMessage(parseMessage(it))
                activity.setResult(RESULT_OK)
                activity.finish()
            }
            onSuccess = { message, _ -> onError?.invoke(1, message) }
            onError = { code, message -> activity.showErrorWithCode(code, message) }
            onFinally = { activity.dismissLoadingPopup() }
        }
    }

    override fun initData() {
        // Edit mode starts when the caller passed a FamilyMember under ec_data; otherwise the form
        // stays blank for adding.
        member = intent.getParcelableExtra("ec_data")
        if (member != null) {
            setTitle("修改家庭成员")
            viewBinding.tvLabel.text = "修改成员头像"
            viewBinding.tvTitle.text = "编辑"
            viewBinding.etContent.setText(member?.name)
            viewBinding.tvTip.text = member?.relation
            viewBinding.etContent2.setText(member?.telephone)
            // Loads the stored avatar only when the member has a non-empty image; otherwise the
            // view keeps its layout default.
            if (member?.image.isNullOrEmpty().not()) {
                GlideHelper.loader.loadWithCustomPlaceholder(
                    member?.image,
                    viewBinding.ivArrowRight,
                    GlideHelper.TransformType.CIRCLE,
                    R.drawable.ic_default_head
                )
            }
        } else {
            setTitle("新增家庭成员")
            viewBinding.tvLabel.text = "上传成员头像"
            viewBinding.tvTitle.text = "新增"
        }
    }

    override fun createViewBinding(): EditFormBinding = EditFormBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.ivArrowRight.setOnClickListener { view ->
            PictureSelectorHelper.openGallery2(activity) { result: List<LocalMedia> ->
                avatarPath = PictureSelectorHelper.getMediaPath(result[0])
                GlideHelper.loader.loadWithCustomPlaceholder(
                    avatarPath,
                    viewBinding.ivArrowRight,
                    GlideHelper.TransformType.CIRCLE,
                    R.drawable.ic_default_head
                )
            }
        }

        viewBinding.tvTip.setOnClickListener { view ->
            StringListDialog(activity)
                .configure("请选择家庭成员关系", listOf("爸爸", "妈妈", "其它")) { pos, value ->
                    // The last entry lets the user type a custom relation
                    if (pos == 2) {
                        // The typed text replaces the relation label, just as a fixed choice does
                        // below.
                        InputPopup(activity)
                            .setTitleText("请输入家庭成员关系")
                            .setRequired(true)
                            .setOnConfirmListener { viewBinding.tvTip.text = it }
                            .showPopupWindow()
                    } else {
                        viewBinding.tvTip.text = value
                    }
                }.show()
        }

        viewBinding.tvTitle.setOnClickListener { view ->
            name = viewBinding.etContent.getText().toString().trim()
            phone = viewBinding.etContent2.getText().toString().trim()
            // The relation comes back from the label text, so it holds whatever the chooser or the
            // edit prefill left there, possibly empty.
            relation = viewBinding.tvTip.text.toString().trim()
            // Only name and phone are required; an empty relation is sent as an empty string.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone)) {
                showInfoToast("请输入姓名和电话")
                return@setOnClickListener
            }

            showLoadingPopup()
            // The presence of member picks the request, so an edit screen never creates a new
            // record.
            if (member == null) submitAdd() else submitEdit()
        }
    }
}
