package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for String, used when deserializing the response body.
 */
internal class StringTypeToken : TypeToken<String>()
