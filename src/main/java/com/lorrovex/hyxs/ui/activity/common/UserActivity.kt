/*
 * Shows the account screen as a menu list and turns each tap, chosen by the item's flag, into an
 * action: editing the nickname, uploading an avatar, opening student binding, unbinding a student
 * or changing the password. The network actions share one pattern: show a loading popup, send a
 * request through lifecycleScope.apiRequest, update local storage and the tapped row in onParams,
 * and hide the popup in onFinally. A completed change calls setResult(200), so the launching
 * screen receives that result code. The tapped position is carried into each request so the same
 * row can be rewritten afterwards.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.R
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.FileBase64Encoder
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.LoginHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StudentDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.InputPopup
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class UserActivity : BaseBindActivity<RefreshListBinding>() {

    /**
     * Shared between initView and the request callbacks, which read and replace rows by position.
     */
    private val adapter = MenuAdapter()

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initView() {
        setTitle("个人信息")
        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(activity)
            setAdapter(this@UserActivity.adapter)
        }
        adapter.loadAccountMenu()
        // The listener is set after loadAccountMenu fills the rows. The action is chosen by
        // menuBean.flag, not by position, so reordering the menu does not change which action
        // runs; position is used only to rewrite that row later.
        adapter.menuListener = object : MenuAdapter.OnMenuClickListener {
            override fun onMenuClick(menuBean: ListMenuBean, position: Int) {
                when (menuBean.flag) {
                    6211 -> showNicknameDialog(position)
                    6212 -> openImagePicker(position)
                    6213 ->
                        startActivity(Intent(activity, BindStudentActivity::class.java).apply {
                            // Passes student.userKey under "ec_data" and the integer 2 under
                            // "ec_secondary_data" to BindStudentActivity.
                            putExtra("ec_data", student.userKey)
                            putExtra("ec_secondary_data", 2)
                        })
                    // The dialog lists the students kept in LocalKvStore. A null selection is
                    // ignored, and any other selection is cast to Student before the confirmation
                    // popup opens.
                    6214 ->
                        StudentDialog(activity)
                            .configure("请选择需要解除绑定的学生",
                                "（解除绑定后无法撤销，只能重新提交绑定）",
                                R.color.holo_red_dark, LocalKvStore.getStudents())
                            { _, data -> if (data != null) showUnbindDialog(data as Student) }
                            .showStudents()
                    6215 ->
                        startActivity(Intent(activity, ModifyPasswordActivity::class.java))
                }
            }
        }
    }

    private fun showUnbindDialog(student: Student) {
        ConfirmPopup(activity)
            .setTitleText("解除" + student.teaName + "绑定？")
            .setTitleColor(R.color.holo_red_dark)
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    showLoadingPopup()
                    // The request is keyed by the chosen student's relKey. In onParams the stored
                    // user is logged in again through LoginHelper, and only when its onStudents
                    // callback fires does the screen set result 200 and show the success toast;
                    // failures of this reload fall into the empty onError and show nothing.
                    lifecycleScope.apiRequest<String>(ApiRequestCatalog.getDisRelationRequest(),
                        student.relKey, service = ApiServices.apiService) {
                        onParams {
                            // Reload the account data so the unbound student disappears
                            LoginHelper(activity)
                                .loadStoredUser()
                                .setCallback(object : LoginHelper.Callback {
                                    override fun onStudents(students: List<*>?) {
                                        setResult(200)
                                        showInfoToast("解除" + student.teaName + "绑定成功")
                                    }

                                    override fun onUserKey(userKey: String?) {}

                                    override fun onError(code: Int, error: String?) {}
                                })
                                .login(this@UserActivity)
                        }
                        onSuccess { message, _ -> showWarningToast(message) }
                        onError { code, error -> showErrorWithCode(code, error) }
                        onFinally { hideLoadingPopup() }
                    }
                }
            }).showConfirm()
    }

    private fun showNicknameDialog(position: Int) {
        InputPopup(activity)
            .setTitleText("修改昵称")
            .setInputHint("请输入昵称")
            .setRequired(true)
            .setOnConfirmListener { content -> submitNickname(position, content) }
            .showPopupWindow()
    }

    private fun submitNickname(position: Int, nickname: String) {
        showLoadingPopupWithText("修改昵称中")
        lifecycleScope.apiRequest<String>(ApiRequestCatalog.getModifyNickRequest(),
            student.relKey, nickname, service = ApiServices.apiService) {
            onParams {
                // The nickname is written into every stored student entry and then into the
                // current student as well, because LocalKvStore keeps and saves these two
                // separately.
                val students = LocalKvStore.getStudents()
                for (student in students) {
                    student.userName = nickname
                }
                LocalKvStore.saveStudents(students)
                val student = LocalKvStore.getCurrentStudent()
                student.userName = nickname
                LocalKvStore.saveCurrentStudent(student)
                setResult(200)
                showInfoToast(parseMessage(it))
                // Replacing the row at the tapped position shows the new nickname without
                // reloading the whole menu.
                val menuBean: ListMenuBean = adapter.getItem(position)
                menuBean.content = nickname
                adapter.setData(position, menuBean)
            }
            onSuccess { message, _ -> showWarningToast(message) }
            onError { code, error -> showErrorWithCode(code, error) }
            onFinally { hideLoadingPopup() }
        }
    }

    private fun openImagePicker(position: Int) {
        PictureSelectorHelper.openGallery2(activity) { result -> uploadAvatar(position, result) }
    }

    private fun uploadAvatar(position: Int, result: List<LocalMedia>) {
        showLoadingPopupWithText("上传头像中")
        // Only the first selected media item is read. It is sent as Base64 under the name userKey
        // + ".jpg" in "DataImages", so every upload reuses the same file name.
        lifecycleScope.apiRequest<String>(ApiRequestCatalog.getUploadFileRequest(),
            student.userKey + ".jpg", "DataImages",
                FileBase64Encoder.encodeFileToBase64(File(PictureSelectorHelper.getMediaPath(result[0]))),
            service = ApiServices.apiService) {
            onParams {
                // Glide's cache is cleared because the avatar URL path stays the same after each
                // upload.
                GlideHelper.clearCache(activity)
                showInfoToast("头像修改成功！")
                setResult(200)
                val menuBean: ListMenuBean = adapter.getItem(position)
                // The timestamp query makes the image loader fetch the new avatar instead of a cached one
                menuBean.image = "https://image.school-app.example/DataImages/" + student.userKey + ".jpg?" + System.currentTimeMillis()
                adapter.setData(position, menuBean)
            }
            onSuccess { message, _ -> showWarningToast(message) }
            onError { code, error -> showErrorWithCode(code, error) }
            onFinally { hideLoadingPopup() }
        }
    }

    companion object
}
