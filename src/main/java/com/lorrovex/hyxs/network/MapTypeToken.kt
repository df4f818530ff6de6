/*
 * Gson type token capturing Map<String?, *>? so the generic type survives erasure.
 */
package com.lorrovex.hyxs.network

import com.google.gson.reflect.TypeToken

internal class MapTypeToken : TypeToken<Map<String?, *>?>()
