package com.lorrovex.hyxs.ui.popup

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.databean.OaField

// Helper TypeToken subclass for Gson
internal class OaFieldListTypeToken : TypeToken<List<OaField>>()
