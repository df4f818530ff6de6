package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken

/**
 * A subclass keeps the String type argument available to Gson at runtime.
 */
class StringTypeToken : TypeToken<String>()
