/*
 * Sends DataApi's family-list request straight through Net's post and await, and checks how
 * answers map to results. An empty list gives code 1, records give code 0 with parsed data, and
 * other answer codes, HTTP error statuses and unreachable hosts each throw their own Net
 * exception. familyList wraps the call in runCatching inside runBlocking, so a test can inspect
 * either the value or the exception. setUp and tearDown give each test a fresh server and reset
 * HttpConfig.backendUrl.
 */
package com.lorrovex.hyxs.api

import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.lorrovex.hyxs.databean.FamilyMember
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn

/** The Net requests that HttpConfig configures, sent with the app's request definitions to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HttpConfigRequestTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication()
        backend = BackendStandIn().start()
            .addAccount("13800000000", "pw", JSONObject().put("relKey", "rel-1"))
            .list("api/Data#2", "family")
        HttpConfig.backendUrl = backend.url
    }

    @After
    fun tearDown() {
        HttpConfig.backendUrl = null
        backend.close()
    }

    private fun familyList(relKey: String): Result<ApiResponse<DataList<FamilyMember>>> = runBlocking {
        runCatching {
            // json(it, ...) puts the values under the request's parameter names; the last body the
            // server received shows tea-1 under key and 1000 under size.
            post<ApiResponse<DataList<FamilyMember>>>(DataApi.getDataListRequest()) { json(it, relKey, "tea-1", 0, 1000) }.await()
        }
    }

    @Test
    fun listedRecordsComeBackParsedAndAnEmptyListAnswersCode1() {
        // An empty list still parses into an answer, with code 1 and no exception.
        assertEquals(1, familyList("rel-1").getOrThrow().code)
        backend.add("family", JSONObject().put("key", "m1").put("name", "Mum").put("relation", "mother"))

        val answer = familyList("rel-1").getOrThrow()

        assertEquals(0, answer.code)
        assertEquals("Mum", answer.data.list.single().name)
        val sent = backend.received.getValue("api/Data#2").last()
        assertEquals("tea-1", sent.getString("key"))
        assertEquals(1000, sent.getInt("size"))
    }

    @Test
    fun otherCodesServerErrorsAndDeadHostsFailWithTheirOwnExceptions() {
        // rel-unknown is not the account's relKey; the answer fails as a ResponseException whose
        // message is 登录已过期.
        val loggedOut = familyList("rel-unknown").exceptionOrNull()
        assertTrue(loggedOut is ResponseException)
        assertEquals("登录已过期", loggedOut!!.message)

        backend.fail("api/Data#2", 503)
        // An HTTP 503 status fails as a ServerResponseException.
        assertTrue(familyList("rel-1").exceptionOrNull() is ServerResponseException)

        HttpConfig.backendUrl = "http://127.0.0.1:1/"
        val dead = familyList("rel-1").exceptionOrNull()
        assertTrue(dead.toString(), dead is NetException)
    }
}
