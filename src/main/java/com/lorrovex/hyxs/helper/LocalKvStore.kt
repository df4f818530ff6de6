/*
 * Forwards every read and write to KvHelper, often under several names per value, so all the
 * screens' names reach the same stored data. Nothing is cached here: each getter calls KvHelper
 * again, so a value saved under one name is seen at once under the others. The save methods return
 * KvHelper's Boolean result.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User

/**
 * The names the screens use for the app's key-value store; every value lives in [KvHelper].
 */
object LocalKvStore {
    /**
     * instance is this object itself, for callers that expect a singleton field.
     */
    @JvmField
    val instance: LocalKvStore = this

    /**
     * A JvmName on each property getter avoids a JVM signature clash with the get method of the
     * same name below.
     */
    @get:JvmName("nowStudentValue")
    val nowStudent: Student get() = KvHelper.getNowStudent()
    @get:JvmName("currentStudentValue")
    val currentStudent: Student get() = KvHelper.getNowStudent()
    fun getNowStudent(): Student = KvHelper.getNowStudent()
    fun getCurrentStudent(): Student = KvHelper.getNowStudent()
    fun saveNowStudent(student: Student?): Boolean = KvHelper.setNowStudent(student)
    fun saveCurrentStudent(student: Student?): Boolean = KvHelper.setNowStudent(student)

    @get:JvmName("nowUserValue")
    val nowUser: User get() = KvHelper.getUser()
    fun getNowUser(): User = KvHelper.getUser()
    fun getLoginInfo(): User = KvHelper.getUser()
    fun saveNowUser(user: User?): Boolean = KvHelper.setUser(user)

    /** The account the user logged in with. */
    @get:JvmName("loginIdValue")
    val loginId: String get() = KvHelper.getUser().userId
    fun getLoginId(): String = loginId

    @get:JvmName("studentsValue")
    val students: MutableList<Student> get() = KvHelper.getAllStudent()
    fun getStudents(): MutableList<Student> = KvHelper.getAllStudent()
    fun saveStudents(students: List<Student>?): Boolean = KvHelper.setAllStudent(students)

    @get:JvmName("functionsValue")
    val functions: MutableList<Function> get() = KvHelper.getAllFunction()
    fun getFunctions(): MutableList<Function> = KvHelper.getAllFunction()
    fun setFunctions(functions: List<Function>?): Boolean = KvHelper.setAllFunction(functions)
    /**
     * setFunctions and saveFunctions make the same call.
     */
    fun saveFunctions(functions: List<Function>?): Boolean = KvHelper.setAllFunction(functions)

    fun getValue(key: String): String = KvHelper.getString(key)
    fun putValue(key: String, value: String?): Boolean = KvHelper.setString(key, value)
    fun setValue(key: String, value: String?): Boolean = KvHelper.setString(key, value)
    /**
     * These use KvHelper's ordinary booleans, not the separate storage flags below.
     */
    fun getBoolValue(key: String): Boolean = KvHelper.getBoolean(key)
    fun putBoolValue(key: String, value: Boolean): Boolean = KvHelper.setBoolean(key, value)

    /** Kept apart from the user's data: [clearAll] leaves it. */
    fun getStorageFlag(key: String): Boolean = KvHelper.getStorageBoolean(key)
    fun putStorageFlag(key: String, value: Boolean): Boolean = KvHelper.setStorageBoolean(key, value)

    /** True when no user or no current student is stored. */
    fun isLogout(): Boolean = KvHelper.isLogout()

    fun clearAll() = KvHelper.cleanAll()
}
