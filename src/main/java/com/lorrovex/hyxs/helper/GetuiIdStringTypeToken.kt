/*
 * Gson type token that captures String as a concrete type argument for reflection.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.reflect.TypeToken

private class GetuiIdStringTypeToken : TypeToken<String>()
