/*
 * Shows another user's profile, identified by intent extras that must include a non-blank key and
 * name, with an optional account id. After the extras pass `shouldInit`, `initView` sets the
 * account title from the id, and `initData` shows the name and avatar and starts two requests. The
 * profile response fills the fields, stores the bound accounts and wires the chat and call rows.
 * The click listeners later read `bindUsers` and `selectedUserKey`, which are set while that
 * response is handled.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.DynamicApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.databean.UserProfile
import com.lorrovex.hyxs.databean.UserProfileBindInfo
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.StringMasker
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.BoundAccountDialog
import com.lorrovex.hyxs.ui.dialog.CallTypeDialog
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.dynamic.DynamicActivity
import app.binding.LoadingPanelBinding

class UserProfileActivity : BaseBindActivity<LoadingPanelBinding>() {
    companion object {
        /**
         * `id` defaults to an empty string, so callers that omit it still send a `profile_id`
         * extra; an explicit null is turned into "" in `shouldInit`.
         */
        fun start(
            activity: Activity,
            key: String,
            name: String,
            id: String? = ""
        ) {
            activity.startActivity(Intent(activity, UserProfileActivity::class.java).apply {
                putExtra("profile_key", key)
                putExtra("profile_name", name)
                putExtra("profile_id", id)
            })
        }
    }
    /**
     * Assigned only in `shouldInit`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var profileKey: String

    private lateinit var profileName: String

    private lateinit var profileId: String

    /**
     * Lazy, so the comparison with `currentUser.teaKey` runs on first read, which comes after
     * `profileKey` has been assigned.
     */
    private val teacherFlag by lazy { profileKey == currentUser.teaKey }

    /**
     * Stays empty until the profile response arrives, so the chat and call rows have no click
     * handlers before then.
     */
    private var bindUsers: List<UserProfileBindInfo> = mutableListOf()

    /**
     * A blank value means no account is chosen yet, which makes the chat and call rows open an
     * account picker instead.
     */
    private var selectedUserKey: String = ""

    override fun createBinding(): LoadingPanelBinding {
        return LoadingPanelBinding.inflate(layoutInflater)
    }

    /**
     * Fails with an error toast when the key or the name is null or blank; a missing id only
     * becomes "".
     */
    override fun shouldInit(): Boolean {
        val key = intent.getStringExtra("profile_key")
        val name = intent.getStringExtra("profile_name")
        if (!key.isNullOrBlank()
            && !name.isNullOrBlank()
        ) {
            profileKey = key
            profileName = name
            profileId = intent.getStringExtra("profile_id") ?: ""
            return true
        }
        showErrorToast("数据异常")
        return false
    }

    override fun initView() {
        setTitle("用户信息")
        // The viewer's own id is shown in full and any other id is masked by length; with no id,
        // `showProfile` fills the title later.
        if (profileId.isNotBlank()) {
            val text = if (profileId == LocalKvStore.getNowUser().userId) {
                profileId
            } else {
                StringMasker.INSTANCE.maskByLength(profileId)
            }
            binding.titleText.text = "合云校账号：$text"
        }
    }

    override fun initData() {
        binding.subtitleText.text = profileName
        GlideHelper.loadUserAvatar(
            profileKey, binding.icon, true, GlideHelper.ImageShape.ROUNDED
        )
        // The preview URL is built from `profileKey`, not from the avatar that Glide loaded.
        binding.icon.setOnClickListener {
            PictureSelectorHelper.previewFile(
                activity,
                "https://image.example/DataImages/$profileKey.jpg"
            )
        }
        loadProfile()
        loadDynamics()
    }

    private fun loadDynamics() {
        // Only makes row3 visible once the response delivers its data.
        lifecycleScope.apiRequest<ApiResponse<DataList<DynamicData>>>(
            DynamicApi.getDynamicListRequest(), currentUser.relKey, profileKey, 0, 1
        ) {
            onParams = {
                binding.row3.visibility = View.VISIBLE
            }
        }
    }

    private fun loadProfile() {
        lifecycleScope.apiRequest<ApiResponse<UserProfile>>(
            DataApi.getDataKeyOnlyRequest(), currentUser.relKey, profileKey
        ) {
            onParams = { response ->
                showProfile(response.data)
            }
            onSuccess = { message, _ ->
                showInfoToast(message)
            }
            onError = { code, message ->
                showErrorWithCode(code, message)
            }
            // Hides the loading spinner on the final callback of the request.
            onFinally = {
                binding.spinner.visibility = View.GONE
            }
        }
    }

    private fun showProfile(data: UserProfile) {
        bindUsers = data.users
        bindActionButtons()
        // The title comes from the bound accounts only when no id was passed: 0 accounts gives the
        // "none" text, 1 gives its masked id, and 2 or more give a clickable list of masked ids.
        if (profileId.isBlank()) {
            when (bindUsers.size) {
                0 -> binding.titleText.text = "合云校账号：暂无绑定"
                1 -> binding.titleText.text = "合云校账号：${StringMasker.INSTANCE.maskByLength(bindUsers[0].userId)}"
                else -> {
                    binding.titleText.text = "合云校账号：多账号绑定（点击查看）"
                    binding.titleText.setOnClickListener {
                        StringListDialog(activity)
                            .configure(
                                "绑定信息",
                                bindUsers.map {
                                    StringMasker.INSTANCE.maskByLength(it.userId)
                                },
                                null
                            ).show()
                    }
                }
            }
        }
        // Known role codes get a label; any other value is shown as it arrives.
        when (data.type) {
            "TEACHER" -> binding.statusText.text = "教师"
            "STUDENT" -> binding.statusText.text = "学生"
            else -> binding.statusText.text = data.type
        }
        binding.dateText.text = data.enterpriseName
        binding.priceText.text = data.orgName
        // Opens dynamics with the key and name from the response, not from the intent extras.
        binding.row2.setOnClickListener {
            DynamicActivity.start(
                this, data.key, data.name, true
            )
        }
        binding.row4.visibility = View.VISIBLE
    }

    private fun bindActionButtons() {
        // For a teacher profile, or when there are no bound accounts, both action rows are hidden
        // and get no listeners.
        if (isTeacherProfile() || bindUsers.isEmpty()) {
            binding.row5.visibility = View.GONE
            binding.row1.visibility = View.GONE
            return
        }
        if (profileId.isNotBlank()) {
            // The loop does not stop at the first match, so if several entries share the id, the
            // last one's key wins.
            bindUsers.forEach { user ->
                if (profileId == user.userId) {
                    selectedUserKey = user.userKey
                }
            }
        }
        // With one bound account it is chosen automatically. With two accounts and no matching id,
        // the key stays blank and each tap shows the picker.
        if (selectedUserKey.isBlank() && bindUsers.size == 1) {
            selectedUserKey = bindUsers[0].userKey
        }
        binding.row5.setOnClickListener {
            if (selectedUserKey.isBlank()) {
                BoundAccountDialog(activity).showBoundAccounts(
                    "请选择聊天用户", bindUsers
                ) { _, bean ->
                    openChat((bean as UserProfileBindInfo).userKey)
                }
            } else {
                openChat(selectedUserKey)
            }
        }
        binding.row1.setOnClickListener {
            if (selectedUserKey.isBlank()) {
                BoundAccountDialog(activity).showBoundAccounts(
                    "请选择拨打用户", bindUsers
                ) { _, bean ->
                    startRtcCall((bean as UserProfileBindInfo).userKey)
                }
            } else {
                startRtcCall(selectedUserKey)
            }
        }
    }

    private fun openChat(userKey: String) {
        ChatActivity.startFromActivity(
            activity, false, userKey, profileName, 0
        )
    }

    private fun startRtcCall(userKey: String) {
        // Flags 1512 and 1513 start the same direct call, differing only in the third argument
        // (true or false); any other flag does nothing.
        CallTypeDialog(activity).showCallTypes { _, bean ->
            when ((bean as ImageTitleBean).flag) {
                1512 -> RtcActivity.startDirectCall(
                    context, false, true, userKey, profileName, profileKey
                )
                1513 -> RtcActivity.startDirectCall(
                    context, false, false, userKey, profileName, profileKey
                )
            }
        }
    }

    /**
     * Reads the lazy flag, which compares `profileKey` with the current user's teacher key.
     */
    private fun isTeacherProfile(): Boolean = teacherFlag

}
