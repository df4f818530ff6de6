/*
 * Gson type token describing a plain String for generic deserialization.
 */
package com.lorrovex.hyxs.ui.study

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
