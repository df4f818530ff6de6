/*
 * Gson type token for List<HomeworkResources?>, used with deepClone for two-image messages.
 */
package com.lorrovex.hyxs.ui.adapter

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.HomeworkResources

class TwoImageListToken internal constructor() : TypeToken<List<HomeworkResources?>?>()
