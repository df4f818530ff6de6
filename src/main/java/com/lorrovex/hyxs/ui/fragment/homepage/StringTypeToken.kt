/*
 * A Gson type token for String, which captures the type by subclassing TypeToken.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken

internal class StringTypeToken : TypeToken<String>()
