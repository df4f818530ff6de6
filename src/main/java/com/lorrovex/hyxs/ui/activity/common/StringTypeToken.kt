package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a String result.
 */
internal class StringTypeToken : TypeToken<String>()
