/*
 * Gson type token for String, used when a response body is parsed with Gson.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
