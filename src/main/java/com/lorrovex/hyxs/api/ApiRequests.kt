/*
 * Launches a request on the IO dispatcher and hands it to ApiRequestInvoker together with the
 * callbacks, arguments, target service and the reified answer type. The core variant only swaps in
 * the core service.
 */
package com.lorrovex.hyxs.api

import app.network.request.ApiRequestInvoker
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends [request] with [args] as its values on the IO dispatcher and reports through the callbacks
 * that [configure] sets (onStart, onParams with the answer parsed as [T], onSuccess, onError,
 * onFinally), each on the main thread.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CoroutineScope.apiRequest(
    request: BaseApiRequest,
    vararg args: Any?,
    service: ApiService = ApiServices.restfulService,
    noinline configure: RequestCallbacks<T>.() -> Unit
): Job = launch(Dispatchers.IO) {
    // typeOf<T>().javaType keeps generic arguments, so a T such as List<Courses> reaches the
    // invoker as a full parameterised Type rather than an erased class. That is why both functions
    // are inline with a reified T.
    ApiRequestInvoker(configure, request, args, service, typeOf<T>().javaType).invoke()
}

/**
 * [apiRequest] sent to the core service (ApiServices.coreService), the one [ApiCoreRequest]s
 * name (login, password checks, water card).
 */
inline fun <reified T> CoroutineScope.apiCoreRequest(
    request: BaseApiRequest,
    vararg args: Any?,
    noinline configure: RequestCallbacks<T>.() -> Unit
): Job = apiRequest(request, *args, service = ApiServices.coreService, configure = configure)
