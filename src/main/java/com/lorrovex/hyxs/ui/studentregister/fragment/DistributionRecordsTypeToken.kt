/*
 * Subclass that captures the full generic response type, so Gson can deserialize distribution
 * records despite erasure.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterSwitch

class DistributionRecordsTypeToken : TypeToken<ApiResponse<DataList<StudentRegisterSwitch>>>()
