/*
 * Checks LocalKvStore's login state. isLogout holds until both a user and a student are stored,
 * and again once the user id is blank. Stored values read back through LocalKvStore and KvHelper,
 * and clearAll drops the login and plain values while keeping storage flags.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databean.major.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalKvStoreTest {

    @Test
    fun keepsUserAndStudentAndIsLoggedOutWhenEitherIsBlank() {
        // The store starts empty in each test, so isLogout holds before anything is saved.
        assertTrue(LocalKvStore.isLogout())
        LocalKvStore.saveNowUser(User("u1", "pw"))
        assertTrue("no student yet", LocalKvStore.isLogout())
        LocalKvStore.saveNowStudent(Student().copy(relKey = "r1", teaName = "Ann"))
        assertFalse(LocalKvStore.isLogout())
        assertEquals("u1", LocalKvStore.nowUser.userId)
        assertEquals("Ann", LocalKvStore.instance.getNowStudent().teaName)
        // KvHelper reads the same stored user as LocalKvStore.
        assertEquals("u1", KvHelper.getUser().userId)

        LocalKvStore.saveNowUser(User("", "pw"))
        assertTrue("blank user", LocalKvStore.isLogout())
    }

    @Test
    fun clearAllForgetsTheLoginButKeepsStorageFlags() {
        LocalKvStore.saveNowUser(User("u1", "pw"))
        LocalKvStore.saveNowStudent(Student().copy(relKey = "r1"))
        LocalKvStore.putValue("banner", "[]")
        LocalKvStore.putStorageFlag("app_local_user_agreement_sign", true)

        LocalKvStore.clearAll()

        assertTrue(LocalKvStore.isLogout())
        // A cleared value reads back as an empty string, not null.
        assertEquals("", LocalKvStore.getValue("banner"))
        assertTrue(LocalKvStore.getStorageFlag("app_local_user_agreement_sign"))
    }
}
