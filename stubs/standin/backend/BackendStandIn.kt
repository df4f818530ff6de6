// Stand-in for the school backend the app calls: one plain HTTP server on loopback (JDK HttpServer),
// records kept in memory per endpoint, answers in the app's envelope {"code", "message", "data"}.
package standin.backend

import com.lorrovex.hyxs.helper.AppHelper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * An endpoint is the request path less its leading slash, plus "#number" when the body names an
 * operation number: "api/ECard#5", "api/User/UserCoreLogin", "GetScore.ashx".
 *
 * - Every request is kept in [received] under its endpoint, with the parameters it carried.
 * - A request to an endpoint that [store] names adds its parameters to that collection and answers
 *   code 0 with the stored record.
 * - A request to an endpoint that [list] names answers code 0 with the page of that collection its
 *   paging keys ask for ({"list": [...], "total": n}), or code 1 "数据为空" when it is empty.
 * - Login ("User/UserCoreLogin", "NewLogin.ashx") checks the accounts added with [addAccount] or
 *   registered through "NewRegist.ashx" (its password decoded by the app's AppHelper): a match answers code 0 with the account's data, else code 2.
 * - A request that carries a relkey that belongs to no account answers code 12 (logged out).
 * - A request to an endpoint marked with [fail] answers that HTTP status.
 * - A request to an endpoint that [one] names answers code 0 with the collection's last record.
 * - A request to an endpoint that [array] names answers code 0 with the page of the collection as a JSON array.
 * - Any other request answers code 3 "未知接口".
 * - A GET of "files/NAME" answers the bytes put there with [putFile] or uploaded as a multipart file part.
 */
class BackendStandIn : Closeable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val received = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    private val collections = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    private val stores = ConcurrentHashMap<String, String>()
    private val lists = ConcurrentHashMap<String, String>()
    private val singles = ConcurrentHashMap<String, String>()
    private val failures = ConcurrentHashMap<String, Int>()
    private val accounts = ConcurrentHashMap<String, Pair<String, JSONObject>>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val arrays = ConcurrentHashMap<String, String>()

    /** The base URL to give the network layer's setting, e.g. "http://127.0.0.1:40123/". */
    val url: String get() = "http://" + server.address.address.hostAddress + ":" + server.address.port + "/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Throwable) {
                send(exchange, 500, "{\"code\":-1,\"message\":\"" + (e.message ?: "error").replace("\"", "'") + "\"}")
            }
        }
    }

    fun start(): BackendStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    fun store(endpoint: String, collection: String) = apply { stores[endpoint] = collection }

    fun list(endpoint: String, collection: String) = apply { lists[endpoint] = collection }

    fun add(collection: String, record: JSONObject) = apply { collection(collection).add(record) }

    fun fail(endpoint: String, httpStatus: Int) = apply { failures[endpoint] = httpStatus }

    fun putFile(name: String, bytes: ByteArray) = apply { files[name] = bytes }

    /** A file the app uploaded (a multipart part with a file name), by that name; it is also served as "files/NAME". */
    fun file(name: String): ByteArray? = files[name]

    /** Keeps each file part of a multipart body under its file name (text files arrive as they were written). */
    private fun keepUploads(body: String) = Regex("filename=\"([^\"]*)\"[^\\n]*\\r?\\n(?:[^\\n]*\\r?\\n)*?\\r?\\n(.*?)\\r?\\n--", RegexOption.DOT_MATCHES_ALL)
        .findAll(body).forEach { files[it.groupValues[1]] = it.groupValues[2].toByteArray(Charsets.UTF_8) }

    /** An account login accepts; [data] is what a login answers with (its relKey marks the session). */
    fun addAccount(username: String, password: String, data: JSONObject) = apply { accounts[username] = password to data }

    fun records(collection: String): List<JSONObject> = collection(collection)

    /** Answers an endpoint with the last record of a collection (a detail page), or code 1 "数据为空" when it is empty. */
    fun one(endpoint: String, collection: String) = apply { singles[endpoint] = collection }

    /** The relKeys an account's login data holds: its own and those of the students it lists. */
    private fun relKeys(data: JSONObject): List<String> =
        listOf(data.optString("relKey")) + (data.optJSONArray("list")?.let { l -> (0 until l.length()).map { l.optJSONObject(it)?.optString("relKey").orEmpty() } } ?: emptyList())

    private fun collection(name: String) = collections.getOrPut(name) { CopyOnWriteArrayList() }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        if (exchange.requestMethod == "GET" && path.startsWith("files/")) {
            val bytes = files[path.removePrefix("files/")]
            if (bytes == null) send(exchange, 404, "") else sendBytes(exchange, bytes)
            return
        }
        val (number, params) = readRequest(exchange)
        val endpoint = if (number != null) "$path#$number" else path
        received.getOrPut(endpoint) { CopyOnWriteArrayList() }.add(params)
        failures[endpoint]?.let { send(exchange, it, "server error $it"); return }

        val function = path.removePrefix("api/")
        when {
            function == "User/UserCoreLogin" || function == "NewLogin.ashx" -> {
                val user = params.optString("username").ifEmpty { params.optString("pno") }
                val password = params.optString("password").ifEmpty { params.optString("pass") }
                val account = accounts[user]
                if (account != null && account.first == password && user in unbound) answer(exchange, 1, "未绑定学生", account.second)
                else if (account != null && account.first == password) answer(exchange, 0, "登录成功", account.second)
                else answer(exchange, 2, "账号或密码错误", null)
                return
            }
            function == "NewRegist.ashx" -> {
                val user = params.optString("pno").ifEmpty { params.optString("username") }
                if (user.isEmpty() || accounts.containsKey(user)) answer(exchange, 2, "账号已存在", null)
                else {
                    // The app sends the password encoded by AppHelper's scheme and logs in with it as typed.
                    val password = AppHelper.decryptString(params.optString("pass").ifEmpty { params.optString("password") })
                    accounts[user] = password to JSONObject().put("relKey", "rel-$user").put("userKey", user)
                    answer(exchange, 0, "注册成功", null)
                }
                return
            }
        }
        if (answerRegistration(exchange, endpoint, params)) return
        val relKey = params.optString("relkey").ifEmpty { params.optString("RelKey").ifEmpty { params.optString("relKey") } }
        if (relKey.isNotEmpty() && accounts.values.none { relKeys(it.second).contains(relKey) }) {
            answer(exchange, 12, "登录已过期", null)
            return
        }
        stores[endpoint]?.let { name ->
            collection(name).add(params)
            answer(exchange, 0, "成功", params)
            return
        }
        lists[endpoint]?.let { name ->
            val records = page(collection(name), params)
            if (records.isEmpty()) answer(exchange, 1, "数据为空", null)
            else answer(exchange, 0, "成功", JSONObject().put("list", JSONArray(records)).put("total", collection(name).size))
            return
        }
        raws[endpoint]?.let { send(exchange, 200, it.toString()); return }
        arrays[endpoint]?.let { name ->
            answer(exchange, 0, "成功", JSONArray(page(collection(name), params)))
            return
        }
        singles[endpoint]?.let { name ->
            val record = collection(name).lastOrNull()
            if (record == null) answer(exchange, 1, "数据为空", null) else answer(exchange, 0, "成功", record)
            return
        }
        flats[endpoint]?.let { name ->
            val record = collection(name).lastOrNull()
            if (record == null) answer(exchange, 1, "数据为空", null)
            else send(exchange, 200, JSONObject(record.toString()).put("code", 0).put("message", "成功").toString())
            return
        }
        answer(exchange, 3, "未知接口", null)
    }

    /** The page that the request's paging keys ask for (index/size, pageIndex/pageSize, page/pagesize, any case; pages count from 0), or every record when it names none. */
    private fun page(records: List<JSONObject>, params: JSONObject): List<JSONObject> {
        val keys = params.keys().asSequence().associateBy { it.lowercase() }
        fun number(key: String) = keys[key]?.let { params.opt(it)?.toString()?.toIntOrNull() }
        val size = number("size") ?: number("pagesize") ?: return records
        val index = number("index") ?: number("pageindex") ?: number("page") ?: return records
        return if (size <= 0 || index < 0) records else records.drop(index * size).take(size)
    }

    /** The operation number (if any) and the parameters: JSON {"number","parameters"}, a bare JSON map, a form, a multipart "json" part or the query. */
    private fun readRequest(exchange: HttpExchange): Pair<Int?, JSONObject> {
        val params = JSONObject()
        exchange.requestURI.rawQuery?.let { parseForm(it, params) }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: String? = null
        when {
            type.startsWith("application/json") -> json = body
            type.startsWith("application/x-www-form-urlencoded") -> parseForm(body, params)
            type.startsWith("multipart/") -> json = Regex("name=\"json\"[^\\n]*\\r?\\n(?:[^\\n]*\\r?\\n)*?\\r?\\n(\\{.*?\\})\\r?\\n--", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)
                .also { keepUploads(body) }
        }
        var number: Int? = null
        if (!json.isNullOrBlank()) {
            val obj = JSONObject(json)
            if (obj.has("parameters")) {
                if (obj.has("number") && !obj.isNull("number")) number = obj.getInt("number")
                val inner = obj.optJSONObject("parameters") ?: JSONObject()
                inner.keys().forEach { params.put(it, inner.get(it)) }
            } else obj.keys().forEach { params.put(it, obj.get(it)) }
        }
        return number to params
    }

    private fun parseForm(form: String, into: JSONObject) {
        form.split('&').filter { it.isNotEmpty() }.forEach {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            val value = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
            into.put(key, value)
        }
    }

    private fun answer(exchange: HttpExchange, code: Int, message: String, data: Any?) {
        val envelope = JSONObject().put("code", code).put("message", message).put("data", data ?: JSONObject.NULL)
        send(exchange, 200, envelope.toString())
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendBytes(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Answers an endpoint with code 0 and the collection itself as data (a JSON array, maybe empty). */
    fun array(endpoint: String, collection: String) = apply { arrays[endpoint] = collection }

    private val raws = ConcurrentHashMap<String, JSONObject>()

    /** Answers an endpoint with [body] as it is (answers that carry fields beside "data", e.g. "codeList"). */
    fun raw(endpoint: String, body: JSONObject) = apply { raws[endpoint] = body }

    private val flats = ConcurrentHashMap<String, String>()

    /** Answers an endpoint of the older kind, whose answer holds its fields beside "code" (no "data"): the collection's last record. */
    fun flat(endpoint: String, collection: String) = apply { flats[endpoint] = collection }


    private val unbound = ConcurrentHashMap.newKeySet<String>()

    /** An account with no student bound yet: its login answers code 1 with the user's key ({"list": [{"userKey"}]}). */
    fun addUnboundAccount(username: String, password: String, userKey: String) = apply {
        accounts[username] = password to JSONObject().put("list", JSONArray().put(JSONObject().put("userKey", userKey)))
        unbound.add(username)
    }

    private var registration: List<String>? = null

    /**
     * Self-registration, which runs without a login: [save] (area, relkey, key, forms) keeps a registration
     * in [collection], a new one (blank key) under the key "reg-N"; [open] with the area as its relkey and a
     * saved registration's key answers the area's form (the last record of [form], {"item": {"questions"}})
     * with each question's answer.submitAnswer taken from the saved forms (key, answer).
     */
    fun registration(save: String, open: String, form: String, collection: String) = apply { registration = listOf(save, open, form, collection) }

    private fun answerRegistration(exchange: HttpExchange, endpoint: String, params: JSONObject): Boolean {
        val (save, open, form, name) = registration ?: return false
        if (endpoint == save) {
            val record = JSONObject(params.toString())
            if (record.optString("key").isBlank()) record.put("key", "reg-" + (collection(name).size + 1))
            collection(name).add(record)
            answer(exchange, 0, "提交成功", record)
            return true
        }
        val saved = collection(name).lastOrNull { endpoint == open && it.optString("area") == params.optString("relkey") && it.optString("key") == params.optString("key") }
        val details = collection(form).lastOrNull()?.let { JSONObject(it.toString()) }
        if (saved == null || details == null) return false
        val forms = saved.opt("forms").let { if (it is JSONArray) it else JSONArray(it.toString()) }
        val answers = (0 until forms.length()).map { forms.getJSONObject(it) }.associate { it.optString("key") to it.optString("answer") }
        val questions = details.getJSONObject("item").getJSONArray("questions")
        for (i in 0 until questions.length()) questions.getJSONObject(i).let { q -> q.put("answer", JSONObject().put("submitAnswer", answers[q.optString("key")].orEmpty())) }
        answer(exchange, 0, "成功", details)
        return true
    }
}
