/*
 * Fills a JSON request body with the student's relKey and the fixed search text given when the
 * builder is made.
 */
package com.lorrovex.hyxs.ui.fragment

import com.drake.net.request.BodyRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.json

/**
 * 构建搜索请求
 */
internal
class SearchRequestBuilder(
  private val fragment: CloudDrivePublicFragment,
  private val searchText: String
) : (BodyRequest, ApiRequest) -> Unit {
  override fun invoke(request: BodyRequest, apiRequest: ApiRequest) {
    request.json(apiRequest, fragment.student.relKey, searchText)
  }
}
