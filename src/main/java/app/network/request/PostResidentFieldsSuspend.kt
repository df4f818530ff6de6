/*
 * Checks the coroutine is active, passes postUrl, params and the scope's CoroutineExceptionHandler
 * into a new n1.b_2, then executes the call and converts the reply to
 * ApiResponse<DataList<ResidentField>>.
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
suspend fun CoroutineScope.postResidentFieldsSuspend(
    postUrl:String,
    params:Any?,
    builder:((n1.b_2)->Unit)?
): ApiResponse<DataList<ResidentField>> {
    // A cancelled coroutine stops here with CancellationException, before any call is made.
    coroutineContext.ensureActive()
    return n1.b_2().run {
        n(postUrl)
        l(n1.d_2.POST)
        j(coroutineContext[CoroutineExceptionHandler])
        o(params)
        // Invoked after the fixed setup calls, so anything it sets on the object comes after them.
        builder?.invoke(this)
        e1.b_2.a_5.i()
        // result type used by the converter
        n1.e_2.d(g(), typeOf<ApiResponse<DataList<ResidentField>>>())
        // OkHttp's execute is synchronous and holds the current thread for the whole exchange.
        val response = f().newCall(b()).execute()
        // Only CancellationException and NetException escape unwrapped; any other throwable from
        // the converter is rethrown as ConvertException with the response attached.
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
