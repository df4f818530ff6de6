/*
 * Deletes one file item through the net-disk API. Core requests go to coreApiCall with a full URL,
 * and other requests go to apiCall with the function itself as the URL, each on the IO dispatcher.
 * addFileParams writes the item's fields into the builder, and throwIfError then checks the
 * awaited result.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.GetRequestAction
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.PostRequestAction
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.FileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import netdeferred.DeferredWrapper
import app.net.http.PostRequestBuilder

/**
 * 执行协程调用。
 * 根据 [ApiRequest] 类型分发到 [apiCall] 或 [coreApiCall]。
 */
suspend fun CoroutineScope.apiRequestDispatch(fragment: CloudDriveFragment, item: FileItem) {
    val request = NetDiskApi.deleteFile()

    val configure: (PostRequestBuilder, ApiRequest) -> Unit = { builder, req ->
        addFileParams(fragment = fragment, item = item, builder = builder, request = req)
    }

    val deferred = when (request) {
        is ApiCoreRequest -> {
            val url = "https://core.example/api/" + request.function
            // The fresh SupervisorJob replaces the scope's Job as parent, so a failure here is
            // kept in the Deferred instead of cancelling the caller's scope.
            DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) { coreApiCall(url, null, PostRequestAction(configure, request)) })
        }
        else -> {
            DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) { apiCall(request.function, null, GetRequestAction(configure, request)) })
        }
    }
    throwIfError(deferred.await())
}

private fun addFileParams(  fragment: CloudDriveFragment,   item: FileItem,     builder: PostRequestBuilder,   request: ApiRequest){
    // A folder is sent as "0" and a plain file as "1".
    writeJsonBody(
        builder, request,
        itemNetdiskIdValue = fragment.getNetdisk().relKey,
        itemIdValue = item.itemId,
        itemIsFolderValue = if (item.itemIsFolder) "0" else "1"
    )
}
