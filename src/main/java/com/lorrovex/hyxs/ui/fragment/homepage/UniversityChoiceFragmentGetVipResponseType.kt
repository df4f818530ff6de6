package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi

/** 获取数据类型预处理 **/
class VipPackageResponseType : TypeToken<ApiResponse<UniversityOrderPackageApi>>()
