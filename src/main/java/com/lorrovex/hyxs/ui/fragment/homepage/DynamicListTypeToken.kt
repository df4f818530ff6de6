package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.DynamicData

/**
 * List<DynamicData> 的类型标记
 */

class DynamicListTypeToken internal constructor(): TypeToken<List<DynamicData>>()
