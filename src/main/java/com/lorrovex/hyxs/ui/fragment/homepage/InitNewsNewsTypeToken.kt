package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.NewsData

// 新闻响应的 Gson 类型
internal class InitNewsNewsTypeToken : TypeToken<ApiResponse<NewsData>>()
