/*
 * Subclassing TypeToken<Any> captures the Any type for Gson's reflection.
 */
package com.lorrovex.hyxs.api

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
