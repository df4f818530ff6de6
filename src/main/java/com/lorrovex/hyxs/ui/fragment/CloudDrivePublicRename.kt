/*
 * Renames a public cloud drive item by posting the student's relKey, the item id, the new name and
 * a folder or file flag, then shows the server message and reloads the listing.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDriveItem
import kotlinx.coroutines.CoroutineScope

internal suspend fun CloudDrivePublicFragment.renameItem(
        lifecycleScope: CoroutineScope,
        cloudDriveItem: CloudDriveItem,
        name: String
    ) {
        // The request is started in the given scope, but this suspending function waits for it
        // with await before going on.
        val response = lifecycleScope.post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_RENAME) { request ->
            json(
                request,
                student.relKey,
                cloudDriveItem.itemId,
                name,
                // "0" marks a folder, "1" a file
                if (cloudDriveItem.itemIsFolder) "0" else "1"
            )
        }.await()

        // The success toast and the reload run only if throwIfError returns normally.
        response.throwIfError()

        toastSuccess(response.message)

        this.loadData(false)
    }
