package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.UniversityNews

/** 获取数据类型预处理 **/
class NewsListType internal constructor() : TypeToken<List<UniversityNews>>()
