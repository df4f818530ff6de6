/*
 * Keeps the full generic response type at runtime, so Gson can deserialize location lists despite
 * erasure.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.ECardMessageLocation

private class LoadStudentLocationTypeToken : TypeToken<ApiResponse<DataList<ECardMessageLocation>>>()
