package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.NewsData

/**
 * 新闻类型的类型
 */
class NewsApiResponseType : TypeToken<ApiResponse<NewsData>>()
