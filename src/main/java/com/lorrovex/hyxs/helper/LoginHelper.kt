/*
 * Logs an account in through the core API, stores the returned students locally and settles which
 * student is current. A LoginHelper is set up with chained setters, each returning the same
 * instance: credentials come from setUser or loadStoredUser, plus an optional Callback, item
 * listener and loading flag. After that, login is called with a lifecycle owner whose scope runs
 * the request. Results go to Callback: onStudents after the list is stored, onUserKey from the raw
 * response body and onError for failures. The optional loading dialog opens before the request and
 * closes in the finally handler.
 */
package com.lorrovex.hyxs.helper

import android.app.Activity
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callback.OnItemSelectListener
import app.ui.bubble.LoadingBubbleDialog
import com.igexin.sdk.PushManager
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiCoreRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.LoginResponse
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User
import com.lorrovex.hyxs.ui.dialog.StudentDialog
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

class LoginHelper(private val activity: Activity) {

    /**
     * Stays false until enableLoading is called; it gates both showing and dismissing the dialog.
     */
    private var isEnableLoading = false
    private var mCallback: Callback? = null
    private var mItemSelectListener: OnItemSelectListener? = null

    /**
     * lateinit, so login checks isInitialized on both fields and reports an error rather than
     * throwing when they are unset.
     */
    private lateinit var userId: String // 账号
    private lateinit var password: String // 密码

    /**
     * Built lazily on first access, so helpers that never enable loading never create it.
     */
    private val mLoadingDialog: LoadingBubbleDialog by lazy {
        LoadingBubbleDialog(activity, "获取用户数据中")
    }

    private fun notifyUserInfoError() {
        mCallback?.onError(-1, "用户信息异常，请检查账号及密码")
    }

    /**
     * 进行登录操作
     */
    fun login(lifecycleOwner: LifecycleOwner) {
        // Either field being unset means neither setUser nor a successful loadStoredUser has run.
        if (!::userId.isInitialized || !::password.isInitialized) {
            notifyUserInfoError()
            return
        }
        if (isEnableLoading) {
            mLoadingDialog.show()
        }
        val getuiId = PushManager.getInstance()
            .getClientid(TxcA.contextHolder.getAppContext())
        // Parameter names are paired by position with the values passed to apiCoreRequest, so both
        // arrays must keep the same order and length, ten entries each.
        val request = ApiCoreRequest(
            "User/UserCoreLogin",
            arrayOf(
                "username",
                "password",
                "type",
                "logIp",
                "logMobile",
                "logMobileType",
                "logMobileMAC",
                "getuiId",
                "deviceId",
                "userAgent"
            ),
            RequestMethod.POST
        )
        // Values are matched by index to the names above; for example, the fifth value, brand and
        // model joined by a hyphen, is sent as logMobile.
        lifecycleOwner.lifecycleScope.apiCoreRequest<ApiResponse<LoginResponse>>(
            request,
            *arrayOf(
                userId,
                password,
                "2",
                AppHelper.getDeviceId() ?: "",
                Build.BRAND + "-" + Build.MODEL,
                "",
                AppHelper.getAppKey(),
                getuiId ?: "",
                LocalKvStore.getLoginId(),
                "Android"
            )
        ) {
            onParams { resp ->
                val students = resp.data.list?.toMutableList()
                // A missing or empty list skips storing, selection and onStudents.
                if (students.isNullOrEmpty()) {
                    // 无学生数据时回调 userKey
                    mCallback?.onUserKey(students?.getOrNull(0)?.userKey)
                    return@onParams
                }
                MobclickAgent.onProfileSignIn(userId)
                LocalKvStore.saveStudents(students)
                // The stored user takes hxPassword from the first student, or an empty string when
                // it is absent.
                LocalKvStore.saveNowUser(User(userId, password, students.getOrNull(0)?.hxPassword ?: ""))
                // With a listener the active student is chosen here; without one, the earlier
                // selection is kept if it can be found.
                mItemSelectListener?.let { listener ->
                    if (students.size == 1) {
                        LocalKvStore.saveNowStudent(students[0])
                        listener.onItemSelect(0, students[0])
                    } else {
                        // Several students open a picker, and a student is saved only when the
                        // picked item is non-null.
                        StudentDialog(activity).setStudents(students) { position, student ->
                            if (null != student) {
                                LocalKvStore.saveNowStudent(student as Student)
                                listener.onItemSelect(position, student)
                            } else {
                                mCallback?.onError(-1, "选择的学生信息异常")
                            }
                        }.showStudents()
                    }
                } ?: run {
                    // 沿用当前学生，找不到则取第一个
                    LocalKvStore.saveNowStudent(
                        students.lastOrNull { it.teaKey == LocalKvStore.getNowStudent().teaKey } ?: students[0]
                    )
                }
                // Called once the list is stored and the selection step has been started.
                mCallback?.onStudents(students)
            }
            onSuccess { _, body ->
                val userKey = runCatching {
                    JSONObject(body).optJSONObject("data")
                        ?.optJSONArray("list")
                        ?.optJSONObject(0)
                        ?.optString("userKey")
                }.getOrNull()
                mCallback?.onUserKey(userKey)
            }
            onError { code, message ->
                if (null != mCallback) {
                    mCallback?.onError(code, message)
                }
            }
            onFinally {
                // Dismisses only a dialog that is actually showing.
                if (isEnableLoading && mLoadingDialog.isShowing) {
                    mLoadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * 读取本地保存的用户账号密码
     */
    fun loadStoredUser(): LoginHelper {
        // An empty stored userId counts as no stored user, and the fields stay unset, so a later
        // login also reports the error.
        if (LocalKvStore.getNowUser().userId.isEmpty()) {
            // 本地不存在有效用户数据
            notifyUserInfoError()
            return this
        }
        userId = LocalKvStore.getNowUser().userId
        password = LocalKvStore.getNowUser().password
        return this
    }

    fun setCallback(callback: Callback?): LoginHelper {
        mCallback = callback
        return this
    }

    fun setItemSelectListener(listener: OnItemSelectListener?): LoginHelper {
        mItemSelectListener = listener
        return this
    }

    fun enableLoading(): LoginHelper {
        isEnableLoading = true
        return this
    }

    fun setUser(userId: String, password: String): LoginHelper {
        this.userId = userId
        this.password = password
        return this
    }

    companion object

    interface Callback {
        fun onStudents(students: List<*>?)
        fun onUserKey(userKey: String?)
        fun onError(code: Int, error: String?)
    }
}
