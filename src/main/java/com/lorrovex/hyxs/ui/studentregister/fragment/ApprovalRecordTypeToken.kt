package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval

/** Gson 解析审批记录响应所用的类型令牌。 */
internal class ApprovalRecordTypeToken :
    TypeToken<ApiResponse<DataList<StudentRegisterApproval>>>()
