/*
 * Keeps the signed-in user, the current student, the student and function lists, and loose
 * key-value settings in five MMKV stores. The user and the current student are stored as
 * Parcelables, and the lists as Gson JSON strings. cleanAll empties four stores but leaves the
 * storage store, which only cleanStorage clears. Getters never return null: missing data gives an
 * empty object, list or string, or false.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User
import com.tencent.mmkv.MMKV

object KvHelper {
    private const val AREA_USER = "kv_user"
    private val USER_AREA = MMKV.mmkvWithID(AREA_USER)

    private const val AREA_STUDENT = "kv_student"
    /**
     * The user store uses MMKV's default single-process mode, while the other stores use
     * MULTI_PROCESS_MODE so that other processes can share them.
     */
    private val STUDENT_AREA = MMKV.mmkvWithID(AREA_STUDENT, MMKV.MULTI_PROCESS_MODE)

    private const val AREA_FUNCTION = "kv_function"
    private val FUNCTION_AREA = MMKV.mmkvWithID(AREA_FUNCTION, MMKV.MULTI_PROCESS_MODE)

    private const val AREA_DATA = "kv_data"
    private val DATA_AREA = MMKV.mmkvWithID(AREA_DATA, MMKV.MULTI_PROCESS_MODE)

    private const val AREA_STORAGE = "kv_Storage"
    private val STORAGE_AREA = MMKV.mmkvWithID(AREA_STORAGE, MMKV.MULTI_PROCESS_MODE)

    private var gson = Gson()

    /** 清除所有用户数据 */
    fun cleanAll() {
        cleanUser()
        cleanStudent()
        cleanData()
        cleanFunction()
    }

    private fun cleanUser() {
        USER_AREA?.clearAll()
    }

    private fun cleanStudent() {
        STUDENT_AREA?.clearAll()
    }

    private fun cleanFunction() {
        FUNCTION_AREA?.clearAll()
    }

    private fun cleanData() {
        DATA_AREA?.clearAll()
    }

    fun cleanStorage() {
        STORAGE_AREA?.clearAll()
    }

    /** 账户是否注销 */
    fun isLogout(): Boolean = KvHelper.getUser().userId.isBlank() || KvHelper.getNowStudent().relKey.isBlank()

    /** 保存当前用户 */
    fun setUser(u: User?): Boolean = u != null && (USER_AREA?.encode("now_user", u) ?: false)

    /** 获取当前用户 */
    fun getUser(): User = USER_AREA?.decodeParcelable("now_user", User::class.java) ?: User()

    /** 保存当前使用的学生 */
    fun setNowStudent(s: Student?): Boolean = s != null && (STUDENT_AREA?.encode("now_student", s) ?: false)

    /** 获取当前使用的学生 */
    fun getNowStudent(): Student = STUDENT_AREA?.decodeParcelable("now_student", Student::class.java) ?: Student()

    /** 保存多学生身份 */
    fun setAllStudent(ls: List<Student>?): Boolean {
        // An empty list is not written, so any list saved before stays in place.
        if (ls.isNullOrEmpty()) return false
        return STUDENT_AREA?.encode("all_student", gson.toJson(ls)) ?: false
    }

    /** 获取学生清单 */
    fun getAllStudent(): MutableList<Student> = gson.fromJson<MutableList<Student>>(
        STUDENT_AREA?.decodeString("all_student") ?: "", object : TypeToken<MutableList<Student>>() {}.type
    ) ?: arrayListOf()

    /** 保存多功能数据 */
    fun setAllFunction(functionList: List<Function>?): Boolean {
        // Unread counts are summed, with null counted as 0, and sent to the desktop badge even if
        // storing fails; for example, unread values 2, null and 3 give a badge of 5.
        functionList?.sumOf { it.unread ?: 0 }?.let { DesktopBadgeHelper.update(it) }
        // Unlike setAllStudent, an empty list is stored here, which replaces the saved functions
        // with none.
        return if (functionList != null) FUNCTION_AREA?.encode("all_function", gson.toJson(functionList)) ?: false else false
    }

    /** 获取多功能数据 */
    fun getAllFunction(): MutableList<Function> = gson.fromJson<MutableList<Function>>(
        FUNCTION_AREA?.decodeString("all_function") ?: "", object : TypeToken<MutableList<Function>>() {}.type
    ) ?: arrayListOf()

    /**
     * 保存字符串类型的键值对数据
     * 如果保存或除故障则返回 false
     */
    fun setString(k: String, v: String?): Boolean {
        // Blank keys such as "  " are rejected with false.
        if (k.isBlank()) return false
        return DATA_AREA?.encode(k, v) ?: false
    }

    /** 获取字符串类型的键值对数据 如果不存在或出故障则返回 默认数值 */
    fun getString(k: String): String {
        return DATA_AREA?.decodeString(k) ?: ""
    }

    /**
     * 保存布尔型(boolean)类型的键值对数据
     * 如果保存或除故障则返回 false
     */
    fun setBoolean(k: String, v: Boolean): Boolean {
        return DATA_AREA?.encode(k, v) ?: false
    }

    /** 获取布尔型(boolean)类型的键值对数据 如果不存在或出故障则返回 默认数值 */
    fun getBoolean(k: String): Boolean {
        // A missing key reads as false, the same as a stored false.
        return DATA_AREA?.decodeBool(k, false) ?: false
    }

    /**
     * Follows the same rules as setString, but writes to the storage store that cleanAll leaves
     * alone.
     */
    fun setStorageString(k: String, v: String?): Boolean {
        if (k.isBlank()) return false
        return STORAGE_AREA?.encode(k, v) ?: false
    }

    fun getStorageString(k: String): String {
        return STORAGE_AREA?.decodeString(k) ?: ""
    }

    /**
     * Unlike setStorageString, this does not check the key.
     */
    fun setStorageBoolean(k: String, v: Boolean): Boolean = STORAGE_AREA?.encode(k, v) ?: false

    fun getStorageBoolean(k: String): Boolean {
        return STORAGE_AREA?.decodeBool(k, false) ?: false
    }
}
