/*
 * Named Gson TypeToken subclass that captures the String type for deserialization.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
