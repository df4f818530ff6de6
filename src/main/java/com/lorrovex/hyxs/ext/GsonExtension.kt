/*
 * Parses a JSON string into T with the shared Gson, keeping generic type arguments.
 */
package com.lorrovex.hyxs.ext

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.HttpConfig

inline fun <reified T> String.json(): T {
    return HttpConfig.GLOBAL_GSON.fromJson(this, object : TypeToken<T>() {}.type)
}
