/*
 * Fills a JSON request body with the student's relKey and the id of the folder on top of the
 * cached folder stack.
 */
package com.lorrovex.hyxs.ui.fragment

import com.drake.net.request.BodyRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.json

/**
 * 构建加载数据请求
 */
internal
class LoadDataRequestBuilder(private val fragment: CloudDrivePublicFragment) : (BodyRequest, ApiRequest) -> Unit {
  override fun invoke(request: BodyRequest, apiRequest: ApiRequest) {
    // If peek throws or the top is null, an empty string is sent as the id.
    val id = fragment.runCatching { cacheFolderStack.peek() }.getOrNull()?.id ?: ""
    request.json(apiRequest, fragment.student.relKey, id)
  }
}
