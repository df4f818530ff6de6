// Stand-in for com.drake.net (liangjingkanji/Net, not served): request builders that run on OkHttp.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

enum class Method { GET, POST, HEAD, OPTIONS, PATCH, PUT, DELETE, TRACE }

/** The converter and result type ride on the OkHttp request as tags. */
class NetTags {
    var kType: KType? = null
    var converter: NetConverter? = null
    var downloadListeners: MutableList<ProgressListener> = mutableListOf()
    var downloadDir: File? = null
    var downloadFileName: String? = null
}

private val builderTags = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Request.Builder, NetTags>())

private fun Request.Builder.netTags(): NetTags =
    builderTags.getOrPut(this) { NetTags().also { tag(NetTags::class.java, it) } }

fun Request.Builder.setKType(type: KType): Request.Builder = apply { netTags().kType = type }

fun Request.Builder.setConverter(converter: NetConverter): Request.Builder = apply { netTags().converter = converter }

fun Request.kType(): KType? = tag(NetTags::class.java)?.kType

fun Request.converter(): NetConverter = tag(NetTags::class.java)?.converter ?: NetConfig.converter

abstract class BaseRequest {
    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var method: Method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder().also { it.netTags() }
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    /** The group a request belongs to (the caller's exception handler), for cancelling together. */
    var group: Any? = null
    private val netTags: NetTags get() = okHttpRequest.netTags()

    var converter: NetConverter
        get() = netTags.converter ?: NetConfig.converter
        set(value) { netTags.converter = value }

    /** A path that is no full URL is joined to NetConfig.host. */
    open fun setPath(path: String?) {
        val p = path ?: ""
        val url = if (p.startsWith("http://") || p.startsWith("https://")) p
        else NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')
        httpUrl = url.toHttpUrl().newBuilder()
    }

    fun setUrl(url: String) = setPath(url)

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    fun addHeader(name: String, value: String) { okHttpRequest.addHeader(name, value) }
    fun setHeader(name: String, value: String) { okHttpRequest.header(name, value) }
    fun setHeaders(headers: Headers) { okHttpRequest.headers(headers) }

    fun addQuery(name: String, value: String?) { httpUrl.addQueryParameter(name, value) }
    fun setQuery(name: String, value: String?) { httpUrl.setQueryParameter(name, value) }

    abstract fun param(name: String, value: String?)
    abstract fun param(name: String, value: Number?)
    abstract fun param(name: String, value: Boolean?)

    fun addDownloadListener(listener: ProgressListener) { netTags.downloadListeners.add(listener) }
    fun setDownloadDir(dir: File) { netTags.downloadDir = dir }
    fun setDownloadDir(dir: String) = setDownloadDir(File(dir))
    fun setDownloadFileName(name: String?) { netTags.downloadFileName = name }

    open fun buildRequest(): Request {
        NetConfig.requestInterceptor?.interceptor(this)
        return okHttpRequest.method(method.name, null).url(httpUrl.build()).build()
    }

    /** Runs the call on this thread and converts the answer to [type]. */
    fun <R> execute(type: Type): R {
        val request = buildRequest()
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }
        return response.convert(type)
    }

    inline fun <reified R> execute(): R {
        okHttpRequest.setKType(typeOf<R>())
        @OptIn(ExperimentalStdlibApi::class)
        return execute(typeOf<R>().javaType)
    }
}

/** Converts through the request's converter; a File result is the body saved to the download dir. */
@Suppress("UNCHECKED_CAST")
fun <R> Response.convert(type: Type): R {
    val tags = request.tag(NetTags::class.java)
    if (type == File::class.java) {
        if (!isSuccessful) throw ConvertException(this, "HTTP $code")
        val dir = tags?.downloadDir ?: (NetConfig.app?.filesDir ?: File(System.getProperty("java.io.tmpdir")))
        val name = tags?.downloadFileName ?: request.url.pathSegments.lastOrNull().orEmpty().ifEmpty { "download" }
        dir.mkdirs()
        val file = File(dir, name)
        val body = body ?: throw ConvertException(this, "empty body")
        val total = body.contentLength()
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                }
                // Listeners get one report, only after the whole body is saved, and their interval
                // is never read, while the library reports during the transfer, at most once per
                // interval.
                tags?.downloadListeners?.forEach { it.onProgress(Progress(done, if (total > 0) total else done)) }
            }
        }
        return file as R
    }
    return try {
        request.converter().onConvert<R>(type, this) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(this, e.message, e)
    }
}

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) { httpUrl.setQueryParameter(name, value) }
    override fun param(name: String, value: Number?) { httpUrl.setQueryParameter(name, value?.toString()) }
    override fun param(name: String, value: Boolean?) { httpUrl.setQueryParameter(name, value?.toString()) }
}

open class BodyRequest : BaseRequest() {
    private var body: RequestBody? = null
    private val form = FormBody.Builder()
    private var formUsed = false
    private val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
    private var multipartUsed = false
    private val uploadListeners = mutableListOf<ProgressListener>()

    override fun param(name: String, value: String?) { value?.let { form.add(name, it); formUsed = true } }
    override fun param(name: String, value: Number?) = param(name, value?.toString())
    override fun param(name: String, value: Boolean?) = param(name, value?.toString())

    fun param(name: String, filename: String?, file: File?) {
        file ?: return
        multipart.addFormDataPart(name, filename ?: file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        multipartUsed = true
    }

    fun param(name: String, file: File?) = param(name, file?.name, file)

    fun param(name: String, value: RequestBody?) {
        value ?: return
        multipart.addFormDataPart(name, null, value); multipartUsed = true
    }

    fun param(part: MultipartBody.Part) { multipart.addPart(part); multipartUsed = true }

    fun json(body: String?) { this.body = (body ?: "").toRequestBody(JSON) }
    fun json(body: JSONObject?) = json(body?.toString())
    fun json(body: JSONArray?) = json(body?.toString())
    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()).toString())
    fun body(body: RequestBody?) { this.body = body }

    fun addUploadListener(listener: ProgressListener) { uploadListeners.add(listener) }

    override fun buildRequest(): Request {
        NetConfig.requestInterceptor?.interceptor(this)
        val requestBody = body ?: when {
            multipartUsed -> {
                if (formUsed) form.build().let { f -> for (i in 0 until f.size) multipart.addFormDataPart(f.name(i), f.value(i)) }
                multipart.build()
            }
            else -> form.build()
        }
        val length = runCatching { requestBody.contentLength() }.getOrDefault(-1L)
        // Upload listeners get one report before sending, with the full length as both done and
        // total, while the library reports as the body is written.
        uploadListeners.forEach { it.onProgress(Progress(length, length)) }
        return okHttpRequest.method(method.name, requestBody).url(httpUrl.build()).build()
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
