/*
 * Holds the full generic type ApiResponse<UniversityOrderPackageApi?> so Gson can deserialize it
 * despite type erasure.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi

internal class GetVipResultType : TypeToken<ApiResponse<UniversityOrderPackageApi?>>()
