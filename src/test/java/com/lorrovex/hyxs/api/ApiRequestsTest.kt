/*
 * Drives two request helpers against a local backend server: the top-level apiRequest, imported as
 * restfulRequest, and ApiExtension.apiRequest. setUp gives each test a fresh server and points
 * HttpConfig.backendUrl at it. The server has an account whose relKey is "rel-1" and an empty
 * "family" list served at "api/Data#2". tearDown undoes both. Requests run on Dispatchers.IO and
 * post their callbacks to the main looper, so finish drives that looper before any events are
 * read.
 */
package com.lorrovex.hyxs.api

import android.os.Looper
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lorrovex.hyxs.api.apiRequest as restfulRequest

/** The two request helpers screens call (RequestCallbacks and ApiCallHandler), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {

    private lateinit var backend: standin.backend.BackendStandIn

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication()
        backend = standin.backend.BackendStandIn().start()
            .addAccount("13800000000", "pw", JSONObject().put("relKey", "rel-1"))
            .list("api/Data#2", "family")
        HttpConfig.backendUrl = backend.url
    }

    @After
    fun tearDown() {
        // Every request reads this URL, so it is cleared here; that also undoes the dead port some
        // tests set.
        HttpConfig.backendUrl = null
        backend.close()
    }

    /** Waits for the request while running the callbacks it posts to the main thread. */
    private fun finish(job: Job) {
        // Each pass runs whatever the request has posted to the main looper, then gives the IO
        // thread 5 ms.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A last idle runs callbacks posted just before the job completed, such as onFinally,
        // which would otherwise be missing from the events.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun familyList(request: BaseApiRequest = DataApi.getDataListRequest()): List<String> {
        val events = mutableListOf<String>()
        // In order, the values fill relkey, key, index and size. So "tea-1" is sent as key, and a
        // page of 1000 starting at index 0 is asked for.
        finish(CoroutineScope(Dispatchers.IO).restfulRequest<ApiResponse<DataList<FamilyMember>>>(request, "rel-1", "tea-1", 0, 1000) {
            onParams { events += "params:" + it.data.list.single().name }
            onSuccess { message, _ -> events += "success:$message" }
            onError { code, message -> events += "error:$code:$message" }
            onFinally { events += "finally" }
        })
        return events
    }

    @Test
    fun eachAnswerCodeReachesItsRequestCallbackAndFinallyAlwaysRuns() {
        // An empty list reaches onSuccess with the server's message instead of onParams; onFinally
        // follows either one.
        assertEquals(listOf("success:数据为空", "finally"), familyList())
        backend.add("family", JSONObject().put("key", "m1").put("name", "Mum"))
        assertEquals(listOf("params:Mum", "finally"), familyList())
        assertEquals("tea-1", backend.received.getValue("api/Data#2").last().getString("key"))

        // Number 99 is not served under "api/Data", so its code 3 answer and message reach
        // onError.
        assertEquals(listOf("error:3:未知接口", "finally"), familyList(ApiRequest("Data", 99, arrayOf("relkey", "key", "index", "size"))))
        backend.fail("api/Data#2", 503)
        assertEquals(listOf("error:-1:服务器异常: 503", "finally"), familyList())
        HttpConfig.backendUrl = "http://127.0.0.1:1/"
        val dead = familyList()
        // The connection error text is not fixed, so only the -1 code prefix and the trailing
        // finally are checked.
        assertTrue(dead.toString(), dead.size == 2 && dead[0].startsWith("error:-1:") && dead[1] == "finally")
    }

    @Test
    fun apiCallHandlerGetsDataOnSuccessTheMessageOnLoadEndAndOtherCodesOnFailed() {
        val events = mutableListOf<String>()
        fun send() = finish(CoroutineScope(Dispatchers.IO).apiRequest<ApiResponse<DataList<FamilyMember>>>(DataApi.getDataListRequest(), "rel-1", "tea-1", 0, 1000) {
            onSuccess { events += "success:" + it.data.list.single().name }
            onLoadEnd { message, _ -> events += "loadEnd:$message" }
            onFailed { code, message -> events += "failed:$code:$message" }
            onFinish { events += "finish" }
        })
        send()
        backend.add("family", JSONObject().put("key", "m1").put("name", "Mum"))
        send()
        backend.fail("api/Data#2", 500)
        send()
        // The same answers take other callbacks with this helper: empty data goes to onLoadEnd,
        // data to onSuccess, and an HTTP 500 to onFailed as code -1, with onFinish after each.
        assertEquals(listOf("loadEnd:数据为空", "finish", "success:Mum", "finish", "failed:-1:服务器异常: 500", "finish"), events)
    }

    @Test
    fun apiCallHandlerSendsAGetRequestWithItsValuesAsTheQuery() {
        backend.raw("api/User/WeakPassWord", JSONObject().put("code", 1).put("message", "密码安全"))
        val events = mutableListOf<String>()
        finish(CoroutineScope(Dispatchers.IO).apiRequest<String>(ApiCoreRequest("User/WeakPassWord", arrayOf("RelKey"), RequestMethod.GET), "rel-1") {
            onLoadEnd { message, _ -> events += "loadEnd:$message" }
            onFailed { code, message -> events += "failed:$code:$message" }
        })
        assertEquals(listOf("loadEnd:密码安全"), events)
        // Query values are recorded per path like body fields, so "RelKey" reads back as "rel-1".
        assertEquals("rel-1", backend.received.getValue("api/User/WeakPassWord").single().getString("RelKey"))
    }
}
