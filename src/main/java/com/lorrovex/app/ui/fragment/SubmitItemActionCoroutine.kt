/*
 * Posts the NetDiskApi.renameFile() action for a file item on Dispatchers.IO through
 * postApiRequest with a JSON body. It then checks the response for errors, shows the response
 * message and reloads the list.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.FileItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CloudDriveFragment.submitItemAction(item: FileItem, value: String): Unit = coroutineScope {
    val action = NetDiskApi.renameFile()
    fun applyParams(builder: n1.b_2, request: ApiRequest) {
        // The last argument is "0" for folders and "1" otherwise; for example, a file item sends
        // "1".
        builder.writeJsonBody(request, getStudent().relKey, item.itemId, value, if (item.itemIsFolder) "0" else "1")
    }
    // ApiCoreRequest actions get the core base URL put in front of their function, while other
    // actions use function as the URL as it stands.
    val deferred: Deferred<ApiResponse<Nil>> = if (action is ApiCoreRequest) {
        l1.a_2(async(Dispatchers.IO + SupervisorJob()) {
            postApiRequest("https://core.campus-cloud.example/api/" + action.function) {
                applyParams(this, action)
            }
        })
    } else {
        l1.a_2(async(Dispatchers.IO + SupervisorJob()) {
            postApiRequest(action.function) {
                applyParams(this, action)
            }
        })
    }
    val response = deferred.await()
    // If this throws, neither the toast nor the refresh runs.
    response.throwIfError()
    showToast(response.message)
    refreshList(false)
}
