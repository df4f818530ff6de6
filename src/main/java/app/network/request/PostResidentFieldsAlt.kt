/*
 * Feeds the URL, params and the scope's CoroutineExceptionHandler into a fresh n1.b_2, runs the
 * resulting call and converts the response into ApiResponse<DataList<ResidentField>>, throwing on
 * failure.
 */
package app.network.request

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ResidentField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postResidentFieldsAlt(
    url:String,
    params:Any?,
    builder:((n1.b_2)->Unit)?
): ApiResponse<DataList<ResidentField>> {
    // Throws CancellationException before any request work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    return n1.b_2().run {
        n(url)
        l(n1.d_2.POST)
        j(coroutineContext[CoroutineExceptionHandler])
        o(params)
        // The caller's builder runs last, after every preset call on the same object.
        builder?.invoke(this)
        e1.b_2.a_5.i()

        n1.e_2.d(g(), typeOf<ApiResponse<DataList<ResidentField>>>())

        // execute blocks the thread until the response arrives rather than suspending.
        val response = f().newCall(b()).execute()
        // Cancellation and NetException pass through as is; other converter failures become
        // ConvertException carrying the response.
        try {
            val converter = n1.f_2.a(response.request)
            converter.a(typeOf<ApiResponse<DataList<ResidentField>>>().javaType, response) as ApiResponse<DataList<ResidentField>>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
